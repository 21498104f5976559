package app.ui.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.dorbevia.iplt20cricket.MainActivity;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shape.ShapeModel;
import shape.ShapedDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialButtonHelperTest {

  @Test
  public void buildsAndUpdatesTheButtonBackground() {
    MaterialButton button = new MaterialButton(Robolectric.buildActivity(MainActivity.class).setup().get());
    MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeModel(4));
    helper.backgroundTint = ColorStateList.valueOf(Color.BLUE);
    helper.strokeWidth = 4;
    helper.strokeColor = ColorStateList.valueOf(Color.RED);
    helper.insetTop = 6;
    helper.elevation = 5;
    helper.rebuildBackground();

    RippleDrawable ripple = (RippleDrawable) button.getBackground();
    assertSame(helper.backgroundLayers, ripple);
    assertTrue(ripple.getDrawable(1) instanceof ShapedDrawable);
    LayerDrawable layers = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
    ShapedDrawable stroke = (ShapedDrawable) layers.getDrawable(0);
    ShapedDrawable background = (ShapedDrawable) layers.getDrawable(1);
    assertSame(background, helper.getBackgroundShape());
    assertEquals(5, background.state.elevation, 0);
    assertEquals(Color.TRANSPARENT, stroke.state.strokeColor.getDefaultColor());

    Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    background.setBounds(0, 0, 40, 40);
    background.draw(new Canvas(bitmap));
    assertEquals(Color.BLUE, bitmap.getPixel(20, 20));
    assertEquals(Color.RED, bitmap.getPixel(20, 1));

    helper.shouldDrawSurfaceColorStroke = true;
    helper.strokeWidth = 2;
    helper.updateStrokes();
    assertEquals(Color.WHITE, stroke.state.strokeColor.getDefaultColor());
    assertEquals(2, background.state.strokeWidth, 0);

    ShapeModel round = new ShapeModel(12);
    helper.updateShapeAppearance(round);
    assertSame(round, background.state.shapeModel);
    assertSame(round, stroke.state.shapeModel);
    assertSame(round, ((ShapedDrawable) ripple.getDrawable(1)).state.shapeModel);

    int paddingTop = button.getPaddingTop();
    int paddingBottom = button.getPaddingBottom();
    helper.updatePadding(10, 3);
    assertEquals(paddingTop + 4, button.getPaddingTop());
    assertEquals(paddingBottom + 3, button.getPaddingBottom());
    Rect insets = new Rect();
    helper.backgroundLayers.getDrawable(0).getPadding(insets);
    assertEquals(10, insets.top);
    assertEquals(3, insets.bottom);
  }
}

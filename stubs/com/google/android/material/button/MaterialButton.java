/*
 * Stand-in for Material Components' MaterialButton, whose setInternalBackground is package-private there:
 * a Button whose background the app's button helper sets.
 */
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

public class MaterialButton extends Button {

  public MaterialButton(Context context) {
    super(context);
  }

  public void setInternalBackground(Drawable background) {
    super.setBackground(background);
  }
}

/*
 * Plain mutable holder for one info entry; the constructor only assigns its five public fields,
 * and priority is an Integer, so it may be null.
 */
package app.data.model;

public class InfoRecord {

    public String name;
    public String title;
    public String summary;
    public String url;
    public Integer priority;

    public InfoRecord(String name, String title, String summary, String url, Integer priority) {

        this.name = name;
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.priority = priority;

    }
}

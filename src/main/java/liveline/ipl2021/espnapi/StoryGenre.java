/*
 * Describes a story genre by id, slug and title; summary is untyped, so callers must check its
 * runtime type before casting.
 */
package liveline.ipl2021.espnapi;

public class StoryGenre {

    public int id;
    public String slug;
    public Object summary;
    public String title;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public Object getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Carries the metadata of one story as public fields with pass-through getters, and holds the
 * nested Images, MatchMeta, StoryGenre and Video objects by reference. No field is derived from
 * another or validated, so callers see exactly what was assigned: null for unset references, 0 for
 * unset ints and false for unset flags. The fields match RecentReportStory one for one, except
 * that video is typed Video here.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class RecentPreviewStory {

    public int authorId;
    public String byline;
    public String categoryType;
    public String copyright;
    public String credit;
    /**
     * day is an Object, so its concrete type is unknown at compile time and must be checked before
     * use.
     */
    public Object day;
    /**
     * generatedAt, modifiedAt and publishedAt are Strings; nothing here parses or orders them, so
     * any date comparison must parse them first.
     */
    public String generatedAt;
    public int genreId;
    public String genreName;
    public String genreType;
    public int id;
    public Images image;
    public boolean isLive;
    public boolean isLiveBlog;
    /**
     * getKeywords returns this same ArrayList, not a copy, so changes a caller makes to it show up
     * in this object.
     */
    public ArrayList<String> keywords;
    public String language;
    public MatchMeta matchMeta;
    public String modifiedAt;
    public int objectId;
    public Object overviewHtml;
    public String publishedAt;
    public int scribeId;
    public String seoTitle;
    /**
     * These flags are stored independently of modifiedAt and publishedAt; a true flag does not
     * guarantee that the matching timestamp is non-null.
     */
    public boolean showModifiedAt;
    public boolean showPublishedAt;
    public String slug;
    public StoryGenre storyGenre;
    public String subTitle;
    public String summary;
    public String title;
    public Video video;

    public int getAuthorId() {
        return authorId;
    }

    public String getByline() {
        return byline;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCredit() {
        return credit;
    }

    public Object getDay() {
        return day;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public int getGenreId() {
        return genreId;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getGenreType() {
        return genreType;
    }

    public int getId() {
        return id;
    }

    public Images getImage() {
        return image;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }

    public String getLanguage() {
        return language;
    }

    public MatchMeta getMatchMeta() {
        return matchMeta;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public int getObjectId() {
        return objectId;
    }

    public Object getOverviewHtml() {
        return overviewHtml;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public int getScribeId() {
        return scribeId;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public String getSlug() {
        return slug;
    }

    public StoryGenre getStoryGenre() {
        return storyGenre;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public Video getVideo() {
        return video;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isLiveBlog() {
        return isLiveBlog;
    }

    public boolean isShowModifiedAt() {
        return showModifiedAt;
    }

    public boolean isShowPublishedAt() {
        return showPublishedAt;
    }
}

/*
 * Carries the metadata of one story in public fields, each exposed by a getter that returns the
 * field itself, with nested Images, MatchMeta and StoryGenre objects held by reference. Nothing is
 * derived or validated: unset references read as null, ints as 0 and flags as false. The fields
 * line up with those of RecentPreviewStory, but video is declared as Object rather than Video, so
 * code that handles both kinds of story cannot read the video the same way.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class RecentReportStory {

    public int authorId;
    public String byline;
    public String categoryType;
    public String copyright;
    public String credit;
    public Object day;
    public String generatedAt;
    public int genreId;
    public String genreName;
    public String genreType;
    public int id;
    public Images image;
    public boolean isLive;
    public boolean isLiveBlog;
    /**
     * getKeywords returns this list by reference rather than a copy, and its entries may be null
     * because ArrayList allows null elements.
     */
    public ArrayList<String> keywords;
    public String language;
    public MatchMeta matchMeta;
    public String modifiedAt;
    public int objectId;
    /**
     * overviewHtml is declared as Object, not String, so callers must check its runtime type
     * before casting.
     */
    public Object overviewHtml;
    public String publishedAt;
    public int scribeId;
    public String seoTitle;
    /**
     * showModifiedAt and showPublishedAt are plain flags; nothing in this class links them to
     * whether the matching timestamp fields are set.
     */
    public boolean showModifiedAt;
    public boolean showPublishedAt;
    public String slug;
    public StoryGenre storyGenre;
    public String subTitle;
    public String summary;
    public String title;
    /**
     * Because video is an Object, it must be type-checked and cast before any Video fields can be
     * read.
     */
    public Object video;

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

    public Object getVideo() {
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

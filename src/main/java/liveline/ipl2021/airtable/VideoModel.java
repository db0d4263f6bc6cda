/*
 * Describes one video: thumbnail, title, link, a publish-date string and a numeric ytMilli, with
 * getters and setters. The static comparator orders videos by ytMilli, largest first.
 */
package liveline.ipl2021.airtable;

import java.util.Comparator;

public class VideoModel {
    String thumbnail, ytTitle, ytPubD, ytLink;
    Long ytMilli;

    /**
     * The parameter order differs from the field order: the link comes before the publish date.
     */
    public VideoModel(String thumbnail, String ytTitle, String ytLink, String ytPubD, Long ytMilli) {
        this.thumbnail = thumbnail;
        this.ytTitle = ytTitle;
        this.ytPubD = ytPubD;
        this.ytMilli = ytMilli;
        this.ytLink = ytLink;
    }

    public VideoModel() {
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getYtTitle() {
        return ytTitle;
    }

    public String getYtPubD() {
        return ytPubD;
    }

    public Long getYtMilli() {
        return ytMilli;
    }

    public String getYtLink() {
        return ytLink;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setYtTitle(String ytTitle) {
        this.ytTitle = ytTitle;
    }

    public void setYtPubD(String ytPubD) {
        this.ytPubD = ytPubD;
    }

    public void setYtLink(String ytLink) {
        this.ytLink = ytLink;
    }

    public void setYtMilli(Long ytMilli) {
        this.ytMilli = ytMilli;
    }

    public static Comparator<VideoModel> comparator = new Comparator<VideoModel>() {

        @Override
        public int compare(VideoModel o1, VideoModel o2) {
            // The reversed operands give descending order. With values 5 and 9, compare returns
            // 9.compareTo(5), which is positive, so the element with 9 sorts first. A null ytMilli
            // on either side throws a NullPointerException.
            return o2.getYtMilli().compareTo(o1.getYtMilli());
        }
    };
}

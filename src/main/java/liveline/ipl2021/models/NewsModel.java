package liveline.ipl2021.models;

import java.util.Comparator;

public class NewsModel {

    private String title;
    private String dis;
    private String pubD;
    private String img;
    private Long milli;
    private String link;

    public NewsModel(String title, String dis, String pubD, String img, Long milli, String link) {
        this.title = title;
        this.dis = dis;
        this.pubD = pubD;
        this.img = img;
        this.milli = milli;
        this.link = link;
    }


    /**
     * Leaves every field null, including milli, which the comparator then sorts after every dated
     * item.
     */
    public NewsModel() {
    }

    public String getDis() {
        return dis;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public Long getMilli() {
        return milli;
    }

    public String getPubD() {
        return pubD;
    }

    public String getTitle() {
        return title;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMilli(Long milli) {
        this.milli = milli;
    }

    public void setPubD(String pubD) {
        this.pubD = pubD;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Orders newest first by milli. For s1=2000 and s2=1000, 1000.compareTo(2000) is negative, so
     * s1 comes first. An item with a null milli comes after every dated one; two undated items
     * compare equal.
     */
    public static Comparator<NewsModel> comparator = new Comparator<NewsModel>() {
        public int compare(NewsModel s1, NewsModel s2) {

            if (s2.getMilli() != null && s1.getMilli() != null) {

                return s2.getMilli().compareTo(s1.getMilli());
            } else {

                return Boolean.compare(s1.getMilli() == null, s2.getMilli() == null);

            }


        }
    };

}

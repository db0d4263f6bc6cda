/*
 * Fetches three RSS feeds with Volley and merges their items into one RecyclerView. Each response
 * is parsed with Jsoup, and every item carries a title, a relative time, a thumbnail link and a
 * body built from its content HTML. The body is cleaned by plain string searches that strip
 * numeric entities, "The post" footer paragraphs, figure blocks and img tags. The three requests
 * share newsItems and newsAdapter, so each response appends to the same list, which is re-sorted
 * with NewsModel.comparator as items arrive.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.adapter.NewsFeedAdapter;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import com.android.volley.Response;
import liveline.ipl2021.R;
import liveline.ipl2021.models.NewsModel;
import network.RequestQueueSingleton;
import com.android.volley.toolbox.StringRequest;
import org.jsoup.select.Elements;

public class NewsFragment extends Fragment {
    public NewsFeedAdapter newsAdapter;
    public RecyclerView newsRecycler;
    public LottieAnimationView progressView;
    /**
     * Holds the body of the item being processed; it is overwritten for every item of every
     * response.
     */
    public String currentContent;

    public final ArrayList<NewsModel> newsItems = new ArrayList<>();

    public static final int INITIAL_POSITION = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news,container,false);
        newsRecycler = view.findViewById(R.id.newsRecycler);
        progressView = view.findViewById(R.id.progress);
        // The adapter wraps the newsItems list itself, so items added later appear after
        // notifyDataSetChanged.
        newsAdapter = new NewsFeedAdapter(getContext(), newsItems);
        newsRecycler.setAdapter(newsAdapter);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Each URL is the "rss.url" system property when it is set, otherwise the literal prefix,
        // followed by the feed path.
        loadFeed(System.getProperty("rss.url", "https://www.") + "crictracker.com/feed/");
        loadFeed(System.getProperty("rss.url", "https://") + "cricfit.com/feed/");
        loadFeed(System.getProperty("rss.url", "https://") + "crickettimes.com/feed/");

        return view;
    }

    /**
     * Clears the list and then queues the request asynchronously. Because the three calls run back
     * to back, all three clears finish before any response arrives, and the items from every feed
     * accumulate.
     */
    public final void loadFeed(String url){
        try {
            newsItems.clear();

            StringRequest request = new StringRequest( url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // Parsed as HTML, so the code below reaches the item's fields by child
                    // position.
                    Document rss = Jsoup.parse(response);
                    // collect every <item> element of the feed
                    Elements items = rss.select("item");

                    for (int i = 0; i < items.size(); i++) {
                        Element item = items.get(i);
                        String timeString = "";
                        Long time = null;
                        // The first child among 2 to 7 whose text holds "+0000" is taken as the
                        // timestamp; a child the item lacks reads as empty. If none matches,
                        // timeString stays empty, parsing fails and time stays null.
                        if(item.children().eq(2).text().contains("+0000")){
                            timeString = item.child(2).text();
                        }
                        else if(item.children().eq(3).text().contains("+0000")){
                            timeString = item.child(3).text();
                        }
                        else if(item.children().eq(4).text().contains("+0000")){
                            timeString = item.child(4).text();
                        }
                        else if(item.children().eq(5).text().contains("+0000")){
                            timeString = item.child(5).text();
                        }
                        else if(item.children().eq(6).text().contains("+0000")){
                            timeString = item.child(6).text();
                        }
                        else if(item.children().eq(7).text().contains("+0000")){
                            timeString = item.child(7).text();
                        }

                        // This pattern parses RFC 822 style dates with a numeric zone offset; the day
                        // and month names are English whatever the device's locale.
                        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
                        try {
                            // An empty timeString throws ParseException, which is caught here, and
                            // time stays null.
                            time = df.parse(timeString).getTime();
                            System.out.println("Date in milli :: " + time);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                        String content = item.html();
                        // The body runs from "<content:encoded" to the last "</p>". The +4 below
                        // keeps the closing tag; for example, a "</p>" at index 120 makes the
                        // substring end at 124.
                        int contentStart =content.indexOf(("<content:encoded"));
                        int contentEnd = content.lastIndexOf("</p>");
                        String a = String.valueOf(contentStart);
                        String b = String.valueOf(contentEnd);
                        // indexOf returns -1 when a marker is missing; continue then skips only
                        // this item.
                        if (a.contains("-")||b.contains("-")){
                            continue;
                        }

                        currentContent = content.substring(contentStart,contentEnd+4);



                        // The item's first child is taken as the title.
                        String title = item.child(0).text();
                        String relTime = null;
                        DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
                        try {
                            // Produces text such as "5 minutes ago" with minute resolution;
                            // relTime stays null when the timestamp does not parse.
                            relTime = "" + DateUtils.getRelativeTimeSpanString
                                    (dateFormat.parse(timeString).getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }


                        // Each pass removes the first "&#...;" entity and every other copy of that
                        // exact text; for example, every "&#8217;" goes at once. The break ends
                        // the loop when an entity has no closing ";", since otherwise the contains
                        // check would stay true forever.
                        while (currentContent.contains("&#")){
                            try {
                                int entityStart = currentContent.indexOf("&#");
                                int entityEnd = currentContent.indexOf(";", entityStart);
                                if (String.valueOf(entityEnd).startsWith("-")){
                                    break;
                                }
                                String word = currentContent.substring(entityStart,entityEnd+1);
                                currentContent = currentContent.replace(word,"");

                            }catch(Exception e2){
                                e2.printStackTrace();
                            }
                        }
                        // The same removal is applied to "<p>The post ... </p>" paragraphs, and
                        // the break keeps an unclosed one from looping forever.
                        while (currentContent.contains("<p>The post")){
                            try {
                                int postStart = currentContent.indexOf("<p>The post");
                                int postEnd = currentContent.indexOf("</p>", postStart);
                                if (String.valueOf(postEnd).startsWith("-")){
                                    break;
                                }
                                String word = currentContent.substring(postStart,postEnd+4);
                                currentContent = currentContent.replace(word,"");

                            }catch(Exception e2){
                                e2.printStackTrace();
                            }
                        }
                        String link = "";
                       // The thumbnail is the first "src" value. It starts five characters after
                       // "src", skipping `src="`, and ends at the next double quote.
                       if(currentContent.contains("src")){
                           int srcIndex = currentContent.indexOf("src");
                           int quoteIndex = currentContent.indexOf("\"",srcIndex+5);
                           // srcIndex cannot be -1 here, so a "-" in the joined string means no
                           // closing quote was found.
                           if((String.valueOf(srcIndex)+String.valueOf(quoteIndex)).contains("-")){
                               link = "";
                           }else{
                               link = currentContent.substring(srcIndex+5,quoteIndex);
                               // URLs without jpg, png or jpeg in them, and emoji images, fall
                               // back to the default image.
                               if(!link.contains("jpg") && !link.contains("png") && !link.contains("jpeg")){
                                   link = "https://news-images.example/uploads/breaking-news.jpg";
                               }
                               if(link.contains("emoji")){
                                   link = "https://news-images.example/uploads/breaking-news.jpg";
                               }
                           }

                       }
                       else{
                           link = "https://news-images.example/uploads/breaking-news.jpg";
                       }

                        // Removes blocks from the first "<figure" to the first "</figure>"; the +9
                        // is the length of the closing tag. The loop stops when either marker is
                        // missing.
                        if(currentContent.contains("<figure")){
                            while(currentContent.contains("<figure")){
                                try{
                                    int figureStart = currentContent.indexOf("<figure");
                                    int figureEnd = currentContent.indexOf("</figure>");
                                    if((String.valueOf(figureStart) + String.valueOf(figureEnd)).contains("-")){
                                        break;
                                    }
                                    String toBeRemoved = currentContent.substring(figureStart,figureEnd + 9);
                                    currentContent = currentContent.replace(toBeRemoved,"");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Strips every img tag up to its next ">". An exception here returns from
                        // onResponse and drops the remaining items of this response.
                        if (currentContent.contains("<img")){
                            while (currentContent.contains("<img")){
                                try{
                                    int imgStart = currentContent.indexOf("<img");
                                    int imgEnd = currentContent.indexOf(">",imgStart);
                                    if(String.valueOf(imgEnd).startsWith("-")){
                                        break;
                                    }
                                    String toBeRemoved = currentContent.substring(imgStart,imgEnd+1);
                                    currentContent = currentContent.replace(toBeRemoved,"");
                                }catch (Exception e){
                                    return;
                                }
                            }
                        }

                        // Only items whose timestamp was found are added. The CDATA markers are
                        // removed from the title because Jsoup's text keeps them.
                        if (timeString.contains("+0000")){
                            title = title.replace("<![CDATA[","");
                            title = title.replace("]]>","");
                            // The body is wrapped in an HTML page whose style loads a font from
                            // the app's assets and sets white 14px text.
                            NewsModel model = new NewsModel(title,"",relTime,link,time,
                                    "htmls<html><head><style>@font-face {\n" +
                                            "   font-family: myfont;\n" +
                                            "   src: url(\"file:///android_asset/Montserrat-Medium.ttf\"); \n" +
                                            "} body{padding: 0px,10px;color:white;font-family:myfont;font-size: 14px;}</style></head><body>"+currentContent+"</body></html>");
                            newsItems.add(model);
                            // notifyDataSetChanged runs before the sort, so the new order shows on
                            // the next notify. The spinner is hidden as soon as the first item is
                            // added.
                            try{
                                newsAdapter.notifyDataSetChanged();
                                Collections.sort(newsItems, NewsModel.comparator);
                                progressView.setVisibility(View.GONE);
                            } catch (Exception ignored) {

                            }
                        }

                    }
                }
            }, new NewsErrorCallback());
            // The shared request queue is created lazily under a class lock on first use, so
            // concurrent callers get the same instance.
            Context context = getContext();
            RequestQueueSingleton queue;
            synchronized (RequestQueueSingleton.class) {
                if (RequestQueueSingleton.instance == null) {
                    RequestQueueSingleton.instance = new RequestQueueSingleton(context);
                }
                queue = RequestQueueSingleton.instance;
            }
            queue.addToRequestQueue(request);
        }catch (Exception e){

        }

    }
}

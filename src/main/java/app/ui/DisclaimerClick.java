/*
 * Opens DisclaimerActivity from MoreFragment with a "type" of "Disclaimer". The disclaimer text
 * itself travels in the Intent's extras as one string.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.DisclaimerActivity;

public final class DisclaimerClick implements View.OnClickListener {
    public final MoreFragment fragment;

    public DisclaimerClick(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The "webUrl" extra holds a full inline HTML document, not an address. Its head links web
        // fonts, and its body sets white 14px text and holds the disclaimer wording in paragraphs.
        // Any change to that wording means editing this string. The quotes inside it are escaped
        // for Java, so any new ones must be escaped too.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), DisclaimerActivity.class).putExtra("type", "Disclaimer").putExtra("webUrl", "<html><head><link rel=\"preconnect\" href=\"https://fonts.googleapis.com\"> <link rel=\"preconnect\" href=\"https://fonts.gstatic.com\" crossorigin> <link href=\"https://fonts.googleapis.com/css2?family=Montserrat:wght@500&display=swap\" rel=\"stylesheet\"></head> <body style=\"font-family:'Montserrat', sans-serif;color:white;font-size:14px;\"> <p>We are doing our best to prepare the content of this app. However, IPL 2023 Live Line cannot warranty the expressions and suggestions of the contents, as well as its accuracy. In addition, to the extent permitted by the law, IPL 2023 Live Line shall not be responsible for any losses and/or damages due to the usage of the information on our app. </p>  <p>By using our app, you hereby consent to our disclaimer and agree to its terms.</p> <p>The predictions and team given in the app is based on research and analysis. Consider the points mentioned and make your own decision while selecting your team</p>  <p>Any links contained in our app may lead to external sites(mostly <i>Cricket Sites</i>) are provided for convenience only. Any information or statements that appeared in these sites or app are not sponsored, endorsed, or otherwise approved by . For these external sites, IPL 2023 Live Line cannot be held liable for the availability of, or the content located on or through it. Plus, any losses or damages occurred from using these contents or the internet generally.</p>  </body> </html>"));
    }
}

/*
 * Wraps one value behind several interfaces and records an int tag at construction: 1 for a y6_2
 * built from a Handler, 4 for the string "MalformedJson", 6 for an lv0, 8 for an empty
 * PersistableBundle, or any pair a caller chooses. Each method casts value to the single type it
 * needs, so calling a method on a wrapper holding some other kind throws ClassCastException. Only
 * f reads the tag.
 */
package ui;

import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;

import com.google.android.gms.internal.ads.bw0;
import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.is1;
import com.google.android.gms.internal.ads.kb0;
import com.google.android.gms.internal.ads.lv0;
import com.google.android.gms.internal.ads.m7_2;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.nr0;
import com.google.android.gms.internal.ads.nt0;
import com.google.android.gms.internal.ads.ot0;
import com.google.android.gms.internal.ads.p12;
import com.google.android.gms.internal.ads.rg0;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.ads.z6_2;

import events.EventListener;

public final class TaggedWrapper implements p12, nt0, rg0, EventListener, com.onesignal.i_2 {
    public final int type;
    public final Object value;

    @Override
    public final void b() {
        ((lv0) this.value).r().onAdClicked();
    }

    @Override
    public final void c() {
        lv0 source = (lv0) this.value;
        source.w().p();
        ot0 target = source.x();
        synchronized (target) {
            target.g0(androidx.appcompat.widget.o_2.u_3);
        }
    }

    @Override
    public final void h(boolean flag) {
        ((kb0) this.value).c();
    }

    @Override
    public final void e(View view) {
    }

    @Override
    public final Object a_6() {
        return ((mr) this.value).e.getString("flag_configuration", "{}");
    }

    /**
     * Tag 3 turns the held bw0's message into is1.d(12, message, null) for e0; every other tag
     * passes value as a String to i, which is where the no-argument wrapper's "MalformedJson"
     * goes.
     */
    @Override
    public final void f(Object target) {
        switch (this.type) {
            case 3:
                Throwable error = (bw0) this.value;
                ((nr0) target).e0(is1.d(12, error.getMessage(), null));
                return;
            default:
                ((gu0) target).i((String) this.value);
                return;
        }
    }

    public TaggedWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public TaggedWrapper() {
        this.type = 4;
        this.value = "MalformedJson";
    }

    /**
     * getInt yields 0 when the key is absent, so d is how callers tell a stored id from a missing
     * one.
     */
    @Override
    public final Integer l() {
        return ((PersistableBundle) this.value).getInt("android_notif_id");
    }

    @Override
    public final String m(String key) {
        // The key argument is ignored; this always reads json_payload.
        return ((PersistableBundle) this.value).getString("json_payload");
    }

    @Override
    public final Long g() {
        return ((PersistableBundle) this.value).getLong("timestamp");
    }

    @Override
    public final boolean d() {
        return ((PersistableBundle) this.value).containsKey("android_notif_id");
    }

    @Override
    public final boolean i() {
        return com.onesignal.j_2.a((PersistableBundle) this.value);
    }

    public TaggedWrapper(lv0 source) {
        this.type = 6;
        this.value = source;
    }

    @Override
    public final Object j() {
        return (PersistableBundle) this.value;
    }

    /**
     * Sets request.B under request.x's lock before anything is posted, then posts a z6_2 holding
     * request, response and callback through the t field of the y6_2 held in value.
     */
    public final void postResponse(h7_2 request, m7_2 response, u6_2 callback) {
        synchronized (request.x) {
            request.B = true;
        }
        request.g("post-response");
        ((y6_2) this.value).t.post(new z6_2(request, response, callback));
    }

    @Override
    public final void n(Long timestamp) {
        ((PersistableBundle) this.value).putLong("timestamp", timestamp.longValue());
    }

    @Override
    public final void o(String payload) {
        ((PersistableBundle) this.value).putString("json_payload", payload);
    }

    public TaggedWrapper(Handler handler) {
        this.type = 1;
        this.value = new y6_2(handler);
    }

    /**
     * The argument is not stored; this creates the empty bundle that n and o write and that l, m,
     * g and d read.
     */
    public TaggedWrapper(int ignored) {
        this.type = 8;
        this.value = new PersistableBundle();
    }
}

/*
 * Stand-in for Google Play services' Task implementation (com.google.android.gms.tasks.zzw, minified o5.y_2):
 * p(e) [setException], k(cls) [getResult(Class): throws the failure when it is of that class], e(listener)
 * [addOnSuccessListener: called on the main looper once the task has succeeded].
 */
package o5;

import android.os.Handler;
import android.os.Looper;

public final class y_2<T> {
    private T result;
    private Exception exception;

    void setResult(T result) {
        this.result = result;
    }

    /** [setException(Exception)] */
    public void p(Exception exception) {
        this.exception = exception;
    }

    /** [getResult(Class)] */
    public <X extends Exception> T k(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** [addOnSuccessListener(OnSuccessListener)] */
    public y_2<T> e(final f_2 listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.b(result);
                }
            });
        }
        return this;
    }
}

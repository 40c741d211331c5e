// Stand-in for the interface the order screen's fragment implements (library not served).
package j.a.a.d;

import android.graphics.Bitmap;

public interface b_2 {
    void a();

    Bitmap b();
}

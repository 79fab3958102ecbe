/*
 * Runnable that carries a target and two arguments and picks its action by type when run. 0
 * updates a ScrollFadeHelper with a RecyclerView and a view's top; any other value passes the
 * PAGView, a String and a load listener to PAGView.a.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public final class DispatchRunnable6 implements Runnable {
    public final Object arg$1;
    public final Object arg$2;
    public final Object arg$3;
    public final int type;

    public DispatchRunnable6(Object thisobj,int type,Object a,Object b) {
        this.type = type;
        this.arg$1 = thisobj;
        this.arg$2 = a;
        this.arg$3 = b;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object c = this.arg$3;
        Object a = this.arg$2;
        Object thisobj = this.arg$1;
        if (i == 0) {
            ((ScrollFadeHelper) thisobj).update((RecyclerView) a, ((View) c).getTop());
        } else {
            PAGView.a((PAGView) thisobj, (String) a, (PAGFile.LoadListener) c);
        }
    }
}

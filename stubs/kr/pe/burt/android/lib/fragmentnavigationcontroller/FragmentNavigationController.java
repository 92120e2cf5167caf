// Replacement for FragmentNavigationController (kr.pe.burt.android.lib.fragmentnavigationcontroller) over android.app.FragmentManager.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/** One stack of fragments in one container; every change runs synchronously, without animation. */
public class FragmentNavigationController {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<AndroidFragment> stack = new ArrayList<>();
    private Bundle arguments;

    private FragmentNavigationController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public static FragmentNavigationController navigationController(FragmentManager fragmentManager, int containerId) {
        return new FragmentNavigationController(fragmentManager, containerId);
    }

    /** Transitions are not animated here, so style and interpolator are not used. */
    public void setPresentStyle(int style) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void presentFragment(AndroidFragment fragment) {
        pushFragment(fragment);
    }

    public void pushFragment(AndroidFragment fragment) {
        fragment.navigationController = this;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!stack.isEmpty()) {
            transaction.hide(top());
        }
        transaction.add(containerId, fragment);
        stack.add(fragment);
        run(transaction);
    }

    /** Pops the top fragment; false, doing nothing, when only the root (or nothing) is left. */
    public boolean dismissFragment() {
        return popTo(stack.size() - 1);
    }

    public void popToRootFragment() {
        popTo(1);
    }

    private boolean popTo(int size) {
        if (size < 1 || stack.size() <= size) {
            return false;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > size) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        run(transaction.show(top()));
        return true;
    }

    private AndroidFragment top() {
        return stack.get(stack.size() - 1);
    }

    private void run(FragmentTransaction transaction) {
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }
}

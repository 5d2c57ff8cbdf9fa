/*
 * Wires a WorldsRowView to its inflated layout. bind finds the required views under the framework
 * IDs text1, list and button1, stores the first two in the row's textView and recyclerView fields,
 * and routes debounced clicks on the third to onMoreClick. It returns an InnerUnbinder that keeps
 * the button view, so that one later unbind call can clear the two fields and detach that click
 * listener.
 */
package com.ralridor.drawntogether.ui.home.grid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorldsRowView$$ViewBinder<T extends WorldsRowView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, android.R.id.text1, "field 'textView'");
        target.textView = finder.castView(view, android.R.id.text1, "field 'textView'");
        view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
        view = finder.findRequiredView(source, android.R.id.button1, "method 'onMoreClick'");
        // Kept on the unbinder because the target has no field for the button, and unbind needs
        // the view to remove the listener.
        unbinder.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorldsRowView> implements Unbinder {
        private T target;

        View moreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind fails here, because the first call sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.textView = null;
            target.recyclerView = null;

            moreView.setOnClickListener(null);
        }
    }
}

/*
 * Turns a view click into a call on a ClickCallback, passing the fixed id given at construction,
 * so one callback object can tell its listeners apart by that id.
 */
package com.ralnezo.sdk.generated.callback;

public final class ClickListenerAdapter implements android.view.View.OnClickListener {
    public final ClickCallback listener;
    public final int callbackId;
    public ClickListenerAdapter(ClickCallback listener, int id) {
        this.listener = listener;
        this.callbackId = id;
    }

    @Override
    public final void onClick(android.view.View view) {
        listener._internalCallbackOnClick(callbackId, view);
    }



    public interface ClickCallback {
        void _internalCallbackOnClick(int viewId , android.view.View view);
    }
}

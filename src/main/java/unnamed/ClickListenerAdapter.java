package unnamed;

import android.view.View;

/**
 * Runs an action when its view is clicked.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final ActionCallback action;
    public final int index;

    public ClickListenerAdapter(ActionCallback action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override public final void onClick(View view) {
        action.invoke();
    }
}

package app.adapter;

import android.view.View;

import com.ou.speedword.root.main.language.sub.TargetFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final TargetFragment fragment;
    public final int mode;

    public ClickDispatcher(TargetFragment targetFragment, int i9) {
        this.mode = i9;
        this.fragment = targetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 (cancel) goes back like the first language page does. Every other value, not just
        // 1 (next), saves the selection and moves on.
        switch (this.mode) {
            case 0:
                app.navigation.NavigationFragment.popBack(this.fragment, 3);
                break;
            default:
                this.fragment.saveSelection();
                break;
        }
    }
}

package member;

import android.view.View;

import app.member.listeners.MemberClickListener2;

import com.ou.speedword.root.setting.member.WxMemberActivity;

/**
 * The WeChat membership screen's buttons; the work of each kind is MemberClickListener2's.
 */
public final class MemberClickListener implements View.OnClickListener {
    public final MemberClickListener2 handler;

    public MemberClickListener(WxMemberActivity activity, int kind) {
        this.handler = new MemberClickListener2(activity, kind);
    }

    @Override
    public final void onClick(View view) {
        handler.onClick(view);
    }
}

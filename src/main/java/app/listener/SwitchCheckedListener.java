package app.listener;

import android.widget.CompoundButton;

import app.remind.RemindManager;

/**
 * Listener of a settings switch. Kind 2: the daily-reminder switch of a reminder row turns the
 * reminders on or off; switching on while notifications can't be posted puts the switch back off.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SwitchCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        RemindManager manager = RemindManager.instance;
        if (isChecked && !manager.canPostNotifications()) {
            button.setChecked(false);
            return;
        }
        if (manager.enabled != isChecked) {
            manager.setEnabled(isChecked);
        }
    }
}

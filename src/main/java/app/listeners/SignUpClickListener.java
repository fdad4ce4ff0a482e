/*
 * Handles the two clicks on the sign-up screen, chosen by kind: 0 goes back, and any other kind
 * checks the form and starts registration. Checks run in a fixed order, and only the first failing
 * rule's message is shown. Once the form passes and the agreement toggle is selected, the submit
 * button is disabled and a remote flag decides between sending the nickname to the text audit
 * service first, with SignUpAuditCallback deciding whether to register, and calling
 * SignUpFragment.register directly. Later failure paths call enableSignUp on the fragment.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import audit.AuditResultCallback;

import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.login.sub.SignUpFragment;
import com.tencent.cos.xml.CIService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.model.ci.audit.PostTextAuditRequest;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import app.text.detect.Analytics;
import app.text.detect.ToastHelper;

import app.config.ConfigFlag;
import app.config.ServerConfig;

import databinding.EditFormBinding;

import intrinsics.KotlinIntrinsics;

import app.navigation.BaseActivity;
import app.navigation.NavigationFragment;

import app.security.SecretDecoder;

import app.text.TextCleaner;

import ui.UiUtils;

import app.util.support.AppUtils;

import androidx.viewbinding.ViewBinding;

public final class SignUpClickListener implements View.OnClickListener {
    /**
     * 0 pops back; every other value runs the sign-up flow.
     */
    public final int kind;

    public final SignUpFragment fragment;

    public SignUpClickListener(SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SignUpFragment callback = this.fragment;
        switch (kind) {
            case 0:
                NavigationFragment.popBack(callback, 3);
                break;
            default:
                {
                    ViewBinding viewBinding = callback.binding;
                    KotlinIntrinsics.checkNotNull(viewBinding);
                    EditFormBinding binding = (EditFormBinding) viewBinding;
                    // The sign-up form binds its inputs by position: etEmail, etPwd, etPwd2, etUserName.
                    EditText emailInput = binding.nameInput;
                    String email = TextCleaner.trim(emailInput.getText().toString());
                    EditText passwordInput = binding.emailInput;
                    String password = TextCleaner.trim(passwordInput.getText().toString());
                    EditText confirmPasswordInput = binding.passwordInput;
                    String confirmPassword = TextCleaner.trim(confirmPasswordInput.getText().toString());
                    EditText nicknameInput = binding.codeInput;
                    String nickname = TextCleaner.trim(nicknameInput.getText().toString());
                    // Order matters: e-mail, empty nickname, empty password and empty confirmation
                    // come before the length and match checks, so a 5-character password with an
                    // empty confirmation reports pwd_confirm_invalid, not the length error.
                    if (email.length() == 0 || !AppUtils.isValidEmail(email)) {
                        ToastHelper.showMessageRes(R.string.email_invalid);
                    } else if (nickname.length() == 0) {
                        ToastHelper.showMessageRes(R.string.nikename_invalid);
                    } else if (password.length() == 0) {
                        ToastHelper.showMessageRes(R.string.pwd_invalid);
                    } else if (confirmPassword.length() == 0) {
                        ToastHelper.showMessageRes(R.string.pwd_confirm_invalid);
                    } else if (nickname.length() >= 20) {
                        ToastHelper.showMessageRes(R.string.nikename_long_invalid);
                    } else if (password.length() < 6 || password.length() > 20) {
                        ToastHelper.showMessageRes(R.string.pwd_length_invalid);
                    } else if (!password.equals(confirmPassword)) {
                        ToastHelper.showMessageRes(R.string.pwd_not_same_invalid);
                    } else if (binding.iconButton.isSelected()) {
                        binding.rightButton.setEnabled(false);
                        emailInput.clearFocus();
                        nicknameInput.clearFocus();
                        passwordInput.clearFocus();
                        confirmPasswordInput.clearFocus();
                        androidx.fragment.app.FragmentActivity hostActivity = callback.getActivity();
                        BaseActivity baseActivity;
                        if (hostActivity instanceof BaseActivity) {
                            baseActivity = (BaseActivity) hostActivity;
                        } else {
                            baseActivity = null;
                        }
                        if (baseActivity != null) {
                            baseActivity.hideKeyboard();
                        }
                        // The remote value under the flag key wins; when it is absent the
                        // ConfigFlag default decides, and only the value 1 turns the audit on.
                        Integer flagValue = (Integer) android.support.v4.media.session.a_2.z().values
                                .get("CosAuditCheckForSignup_is_ON");
                        // Run the nickname through the text audit first when the remote flag is on
                        if ((flagValue != null ? flagValue.intValue()
                                : ConfigFlag.CosAuditCheckForSignup_is_ON.getDefaultValue()) == 1) {
                            com.bumptech.glide.d_2.W(callback.getActivity(), R.string.loading_txt);
                            Context appContext = TEApplication.appContext;
                            Context context = com.bumptech.glide.c_2.z();
                            SecretDecoder decoder = SecretDecoder.INSTANCE;
                            String secretId = decoder.decodeSecret("cos_secret_id", "laSYXSFhiYSO0YAnqRFdzz6Kl");
                            String secretKey = decoder.decodeSecret("cos_secret_key", "kttx7H3FxJiR3Yza1A9AiB=");
                            CosXmlServiceConfig config = (new CosXmlServiceConfig.Builder()).setRegion("ap-shanghai").setDebuggable(true).isHttps(true).builder();
                            ShortTimeCredentialProvider provider = new ShortTimeCredentialProvider(secretId, secretKey, 300L);
                            CIService service = new CIService(context, config, provider);
                            // The callback keeps the form values so registration can run once the
                            // audit result arrives.
                            SignUpAuditCallback auditCallback = new SignUpAuditCallback(callback, email, nickname, password);
                            if (nickname.length() != 0) {
                                String encoded = com.bumptech.glide.c_2.x(nickname);
                                KotlinIntrinsics.checkExpressionNotNull(encoded, "encodeString(...)");
                                PostTextAuditRequest request = new PostTextAuditRequest("speedwordbucket-YOUR_APPID");
                                request.setContent(encoded);
                                // The raw nickname is the data id, while the content is the value
                                // returned by c_2.x.
                                request.setDataId(nickname);
                                request.setCallbackVersion("Detail");
                                // The audit runs asynchronously, and its result reaches
                                // SignUpAuditCallback through AuditResultCallback.
                                service.postTextAuditAsync(request, new AuditResultCallback(auditCallback));
                            }
                        } else {
                            // With the flag off, registration starts at once without any audit.
                            callback.register(email, nickname, password);
                        }
                        // Logged on both paths once the form passes, before the outcome is known.
                        Analytics.logEvent("signup");
                    } else {
                        UiUtils.highlight(binding.iconButton);
                        ToastHelper.showMessageRes(R.string.agreement_invalid);
                    }
                    break;
                }
        }
    }
}

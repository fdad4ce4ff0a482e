/*
 * With caseIndex 0, zips the data directory and uploads the archive under a name built from the
 * logged-in user id, reporting through a ToastResultCallback. Any other index clears the stored
 * login fields, saves them, and refreshes the owning fragment's menu title and user data. The
 * upload result arrives later through the listeners attached to the transfer task, and invoke
 * itself always returns Unit.
 */
package app.settings;

import android.content.Context;

import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.user.LoginManager;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import app.cloud.ProgressAdapter;
import app.cloud2.CosStorageClient;
import app.cloud2.CosUploadListener;
import app.cloud2.LazyServiceHolder;
import app.cloud2.UserDataSync;
import app.core.Lazy;
import app.core.UnitValue;
import app.functions.Function0;
import intrinsics.KotlinIntrinsics;
import session.LoginSession;
import app.db.CursorMapper;
import app.text.detect.Analytics;
import transfer.TransferStateLogger;
import strings.StringUtils;

import java.io.File;

// Dispatcher for lambda/closure call sites stored as instances of the specified interface/class.
public final class UploadOrLogoutTask implements Function0 {
    public final int caseIndex;
    public final ProfileFragment owner;

    public UploadOrLogoutTask(ProfileFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = UnitValue.INSTANCE;
        ProfileFragment profileFragment = this.owner;
        switch (caseIndex) {
            case 0: {
                com.bumptech.glide.d_2.W(profileFragment.getActivity(), R.string.msg_my_data_upload_processing);
                LazyServiceHolder serviceHolder = (LazyServiceHolder) ((Lazy) LazyServiceHolder.lazyInstance).getValue();
                ToastResultCallback callback = new ToastResultCallback(profileFragment, 0);
                serviceHolder.getClass();
                Object loginHolder = LoginManager.Companion;
                Integer userId = LoginSession.getManager().getUserId();
                // With no logged-in user, nothing is zipped or uploaded and the callback is never
                // invoked, so no result message appears.
                if (userId != null) {
                    int id = userId.intValue();
                    Context appContext = TEApplication.appContext;
                    // The path joins the "Document" directory's path with "/" and "MyDatas/".
                    // mkdirs makes sure the folder exists before it is zipped.
                    String dataDir = com.umeng.commonsdk.a_2.k(com.umeng.commonsdk.a_2.k(com.bumptech.glide.c_2.z()
                            .getDir("Document", 0).getPath(), "/"), "MyDatas/");
                    new File(dataDir).mkdirs();
                    String zipSourceDir = com.umeng.commonsdk.a_2.k(com.umeng.commonsdk.a_2.k(com.bumptech.glide.c_2.z()
                            .getDir("Document", 0).getPath(), "/"), "MyDatas/");
                    new File(zipSourceDir).mkdirs();
                    // The archive is a sibling of the folder: its path without the trailing slash
                    // plus ".zip", so a path ending in "MyDatas/" gives one ending in
                    // "MyDatas.zip". c_2.q is called on that path before d_2.e0.
                    String zipPath = StringUtils.trimTrailingSlash(zipSourceDir).concat(".zip");
                    com.bumptech.glide.c_2.q(zipPath);
                    com.bumptech.glide.d_2.e0(dataDir, zipPath);
                    // The file's existence is the only check on the archive step. If it is
                    // missing, the callback reports failure at once and no transfer starts.
                    if (!new File(zipPath).exists()) {
                        callback.invoke(Boolean.FALSE, "Failed when Create local zip data");
                    } else {
                        // The remote key depends only on the user id. For example, id 42 uploads
                        // to app_upload/userData/42.zip, so every upload by that user targets the
                        // same path.
                        String toName = id + ".zip";
                        CosStorageClient client = (CosStorageClient) ((Lazy) CosStorageClient.lazyInstance).getValue();
                        CursorMapper progressCallback = new CursorMapper(8);
                        UserDataSync uploadCallback = new UserDataSync(id, callback, zipPath);
                        KotlinIntrinsics.checkParameterNotNull(client, "<this>");
                        KotlinIntrinsics.checkParameterNotNull(zipPath, "filePath");
                        KotlinIntrinsics.checkParameterNotNull(toName, "toName");
                        // Each upload builds a fresh TransferManager with a default TransferConfig
                        // over the cosXmlService of the lazily obtained client.
                        TransferConfig config = new TransferConfig.Builder().build();
                        TransferManager manager = new TransferManager(client.cosXmlService, config);
                        String cosPath = "app_upload/userData/".concat(toName);
                        COSXMLTask task = manager.upload("speedwordbucket-YOUR_APP_ID", cosPath, zipPath, null);
                        task.setTransferStateListener(new TransferStateLogger(12));
                        task.setCosXmlProgressListener(new ProgressAdapter(progressCallback, 3));
                        // From here the outcome reaches the ToastResultCallback only through this
                        // listener, via UserDataSync, which holds the user id, the callback and
                        // the local zip path.
                        task.setCosXmlResultListener(new CosUploadListener(uploadCallback, cosPath));
                    }
                }
                return unit;
            }
            default: {
                Object loginHolder = LoginManager.Companion;
                LoginManager loginManager = LoginSession.getManager();
                // saveUserInfo is called only after all five fields are nulled, so it sees the
                // cleared session.
                loginManager.setUserId(null);
                loginManager.setUserName(null);
                loginManager.setLoginIdentifier(null);
                loginManager.setAvatar(null);
                loginManager.setLoginType(null);
                loginManager.saveUserInfo();
                // The fragment is refreshed after the session is cleared, so fetchUserData runs
                // with no user id set.
                profileFragment.updateMenuTitle();
                profileFragment.fetchUserData();
                Analytics.logEvent("logout");
                return unit;
            }
        }
    }
}

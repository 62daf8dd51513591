/*
 * Shows and edits the signed-in user's profile held in Constant.user: avatar, nickname, sex and
 * age, with links to password change and account deletion. initView binds the views and registers
 * for EventBus, initListener wires clicks and text watchers, and initData fills the views from
 * Constant.config styling and from Constant.user; initData runs again on every onResume. An avatar
 * change goes through a bottom dialog, a picker result in onActivityResult, local compression, an
 * upload and then a head-url update. A sex change is sent at once, while nickname and age are
 * edited inline and sent together by the finish button. Each server success writes the new value
 * into Constant.user before the view is refreshed.
 */
package com.veldato.nanming.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import app.model.LogoutEvent;
import me.nereo.multi_image_selector.MultiImageSelector;
import app.picture.PictureSelector;
import app.picture.config.PictureSelectionConfig;
import app.ui.listener.MineInfoTextWatcher;
import app.ui.listener.MineInfoTextWatcherAlt;
import app.ui.listener.BackgroundImageTarget;
import app.ui.listener.LogoutListener;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.veldato.nanming.R;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.PersonalCenterStyleBean;
import com.veldato.module.common.Model.RequestUrl;
import com.veldato.module.common.Model.TopMuneBean;
import com.veldato.module.common.Model.requestbody.ChangeUserHeadUrl;
import com.veldato.module.common.Model.requestbody.ChangeUserInfo;
import com.veldato.module.common.Model.requestbody.ChangeUserSex;
import com.veldato.module.common.base.BaseActivity;
import com.veldato.module.common.net.RequestUtils;
import com.veldato.module.common.net.mvpnet.RetrofitManager;
import com.veldato.module.common.net.mvpnet.transformer.CommonTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit state lives in inputType, which says which field is being typed into, and in the two
 * modified flags, which decide whether the finish button submits anything.
 */
public class MineInfoActivity extends BaseActivity implements View.OnClickListener {

    public TextView finish;
    public AvatarImageView myhead;
    public EditText nickname,age;
    public TextView sex;
    public ImageView back;
    public TextView title;
    public TextView delete_accout;
    /**
     * Request codes that onActivityResult uses to tell apart the crop picker (100), the gallery
     * selector (200) and a refresh request (1001).
     */
    public final int requestCrop = 100;
    public final int requestSelect = 200;
    public final int requestRefresh = 1001;

    /**
     * Last gallery selection; show passes it back to the selector as the preselection, and each
     * new result replaces it.
     */
    public ArrayList<String> images = new ArrayList<>();
    /**
     * OUT means neither inline field is being edited.
     */
    public InputTarget inputType = InputTarget.OUT;

    /**
     * The finish button calls submitChanges only when one of these is true, and a successful
     * submit sets them back to false.
     */
    public boolean ageModified = false;
    public boolean nicknameModified = false;

    public String ageText;
    public String nicknameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mineinfo);
        // Storage read access is requested at once because compressImage later decodes the picked
        // file from storage; both callbacks are empty, so the screen behaves the same whether
        // access is granted or refused.
        requestPermission(1, Manifest.permission.READ_EXTERNAL_STORAGE, () -> {
        }, () -> {
        });
    }

    @Override
    public void initData() {
        // Styling is applied only when a remote configuration is loaded; otherwise the layout's
        // defaults stay.
        if (Constant.isConfiguration && Constant.config != null) {
            Glide.with(this)
                    .load(Constant.frame.getTop_bg_url())
                    .asBitmap()
                    .into(new BackgroundImageTarget(this));
            TopMuneBean topMenu = Constant.config.getBaseConfiguration().getTopMenu();
            if (topMenu != null) {
                DrawableTypeRequest<String> requestBuilder = Glide.with(this)
                        .load(topMenu.getIcon_btn_back());
                // If the configured back icon fails to load, the bundled one is shown instead.
                requestBuilder.error(R.mipmap.btn_back);
                // back is bound in initListener, so initListener must have run before this branch
                // is reached.
                requestBuilder.into(back);
                title.setTextColor(Color.parseColor(topMenu.getColor_text_TopMenu()));
                // The configured size is halved, e.g. 32 gives 16 sp.
                title.setTextSize(topMenu.getFontSize_text_TopMenu() / 2f);
            }
            PersonalCenterStyleBean personalCenter = Constant.config.getBaseConfiguration().getPersonalCenter();
            if (personalCenter != null) {
                finish.setTextColor(Color.parseColor(personalCenter.getColor_text()));
            }

        }

        if (Constant.user != null) {
            // A missing nickname shows as an empty field rather than the text null.
            nicknameText = Constant.user.getNickname() == null ? "" : Constant.user.getNickname();
            nickname.setText(nicknameText);
            sex.setText(getSexText(Constant.user.getSex()));
            // Concatenation turns the age into its decimal text so the EditText can show it.
            ageText = Constant.user.getAge() + "";
            age.setText(ageText);
            // Without a head url the avatar keeps whatever it already shows.
            if (Constant.user.getHead_url() == null)
                return;
            Glide.with(this).load(Constant.user.getHead_url()).into(myhead);
        }
    }

    /**
     * Codes 1 and 2 map to their two labels; any other value, including 0, gets the fallback
     * label.
     */
    public final String getSexText(int sex) {
        if (sex == 1) {
            return "男";
        }
        if (sex == 2) {
            return "女";
        }
        return "未知";
    }

    @Override
    public void initListener() {
        // This relies on initView having bound finish, delete_accout, age and nickname; if it runs
        // earlier, these calls hit null fields.
        $(R.id.find_pass).setOnClickListener(this);
        $(R.id.changehead).setOnClickListener(this);
        $(R.id.nickname_edit).setOnClickListener(this);
        $(R.id.sex_info).setOnClickListener(this);
        $(R.id.age_edit).setOnClickListener(this);
        $(R.id.minfo_bar).setOnClickListener(this);
        delete_accout.setOnClickListener(this);
        // back is bound here and not in initView.
        back = $(R.id.back);
        back.setOnClickListener(this);
        finish.setOnClickListener(this);
        // Each watcher is given the activity itself, whose modified flags and texts are public
        // fields.
        age.addTextChangedListener(new MineInfoTextWatcher(this));
        nickname.addTextChangedListener(new MineInfoTextWatcherAlt(this));
    }

    @Override
    public void initView() {
        // Registration here is paired with unregistering in onDestroy, so a LogoutEvent reaches
        // refresh for as long as this screen exists.
        EventBus.getDefault().register(this);
        setTitlelayoutVisible(false);
        nickname = $(R.id.nickname);
        myhead = $(R.id.myhead);
        sex = $(R.id.sex);
        age = $(R.id.age);
        finish = $(R.id.finish);
        title = $(R.id.title_name);
        delete_accout = $(R.id.delete_accout);
        // The delete option becomes visible only when a user is signed in.
        if (Constant.user != null) {
            delete_accout.setVisibility(View.VISIBLE);
        }
        title.setText("个人资料编辑");


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cropped image arrives as a single path in the result extra.
        if (requestCode == requestCrop && resultCode == RESULT_OK && data != null) {
            String img = data.getStringExtra("result");
            uploadHeadImage(img);
        } else if (requestCode == requestSelect && resultCode == RESULT_OK && data != null) {
            // A gallery pick replaces images; with an empty or missing list nothing is uploaded,
            // otherwise only the first path is used.
            images = data.getStringArrayListExtra("select_result");
            if (images == null || images.size() == 0) {
                return;
            }
            uploadHeadImage(images.get(0));
        } else if (requestCode == requestRefresh) {
            // The profile is reloaded from Constant.user only if the launched screen reported
            // success.
            if (resultCode == Activity.RESULT_OK) {
                initData();
            }
        }

    }

    /**
     * The new code is sent first, and Constant.user and the label change only after the server
     * accepts it; on failure only a toast appears and the old value stays.
     */
    public final void changeSex(int sex) {
        int finalSex = sex;
        ChangeUserSex s = new ChangeUserSex(sex);
        RetrofitManager.INSTANCE.getService().changeUserSex(s)
                .compose(new CommonTransformer<>())
                .subscribe(response -> {
                    toast("修改成功");
                    Constant.user.setSex(finalSex);
                    this.sex.setText(getSexText(Constant.user.getSex()));
                }, throwable -> {
                    toast("修改失败");
                });

    }

    /**
     * Compresses the picked file, uploads it as the multipart field imgFile and, when a non-empty
     * url comes back, chains updateHeadUrl, so the avatar changes only after both requests
     * succeed.
     */
    @SuppressLint("CheckResult")
    public final void uploadHeadImage(String img) {
        //压缩图片
        String compressedImagePath = compressImage(8, img);
        // A file that cannot be decoded or written stops here, before any request is made.
        if (compressedImagePath == null) {
            toast("图片上传失败");
            return;
        }
        File file = new File(compressedImagePath);

        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        RetrofitManager.INSTANCE.getService().uploadImage(body)
                .compose(new CommonTransformer<>())
                .subscribe(imgUrl -> {
                    // An empty url counts as failure and leaves the profile untouched.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        updateHeadUrl(imgUrl);
                    } else
                        toast("图片地址为空");
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("图片上传失败");
                });
        return;
    }

    /**
     * Stores the uploaded image url on the user's profile; Constant.user and the avatar view are
     * updated only when the server accepts it.
     */
    public final void updateHeadUrl(String imgUrl) {
        RetrofitManager.INSTANCE.getService()
                .changeUserHeadUrl(new ChangeUserHeadUrl(imgUrl))
                .compose(new CommonTransformer<>())
                .subscribe(response -> {
                    toast("更改成功");
                    Constant.user.setHead_url(imgUrl);
                    Glide.with(this).load(Constant.user.getHead_url()).into(myhead);

                }, throwable -> {
                    toast("更改失败");
                });

    }

    @Override
    public void onClick(View v) {
        // Most branches call resetInputFocus first, so a half-edited field does not stay active
        // behind another screen or dialog.
        switch (v.getId()) {
            case R.id.find_pass://找回密码
                resetInputFocus();
                Intent find = new Intent(this, ChangePasswordActivity.class);
                startActivity(find);
                break;
            case R.id.changehead://头像
                resetInputFocus();
                show();

                break;

            case R.id.nickname_edit://修改昵称
                // Tapping the row starts inline editing of that field instead of opening another
                // screen.
                switchInputType(this, nickname, InputTarget.NICKNAME);
                break;
            case R.id.sex_info://性别
                resetInputFocus();
                showSexDialog();

                break;
            case R.id.age_edit://年龄
                switchInputType(this, age, InputTarget.AGE);

                break;
            case R.id.back://返回
                resetInputFocus();
                finish();
                break;

            case R.id.finish:
                // With no modified field, the tap does nothing.
                if (ageModified || nicknameModified) {
                    submitChanges();
                }

                break;
            case R.id.delete_accout:
                deleteAccount(Constant.user.getUserid());
                break;
            // Any other registered view, such as the bar, only ends inline editing.
            default:
                resetInputFocus();
                break;
        }

    }

    /**
     * Posts the user id as JSON to the account deletion url; the outcome is handled by the
     * LogoutListener that is given this activity.
     */
    public final void deleteAccount(String userId) {
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtils.postRequest(RequestUrl.deleteAccout, requestJson, new LogoutListener(this));

    }

    /**
     * Ends inline editing of both fields by removing focus, cursor and keyboard; inputType goes
     * back to OUT so the next row tap can start editing again.
     */
    public final void resetInputFocus() {
        age.clearFocus();
        nickname.clearFocus();
        inputType = InputTarget.OUT;
        age.setCursorVisible(false);
        nickname.setCursorVisible(false);
        hideKeyboard(this);
    }

    /**
     * Validates only the modified fields and stops with a toast at the first invalid one; it then
     * sends both in one ChangeUserInfo, where an unmodified field stays unset.
     */
    public final void submitChanges() {
        String age = null;
        String nickname = null;
        if (ageModified) {
            age = MineInfoActivity.this.age.getText().toString().trim();
            if (TextUtils.isEmpty(age)) {
                toast("年龄不能为空");
                return;
            }
            int number;
            try {
                number = Integer.parseInt(age);
            } catch (NumberFormatException e) {
                toast("请输入正常年龄");
                return;
            }
            // Accepts 1 to 99: 0, 100 and negative numbers are rejected here, and non-integer text
            // was already rejected above.
            if (!(number > 0 && number < 100)) {
                toast("请输入正常年龄");
                return;
            }

        }
        if (nicknameModified) {
            nickname = MineInfoActivity.this.nickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                toast("昵称不能为空");
                return;
            }

        }
        // age and nickname are still null here exactly when their field was not modified.
        ChangeUserInfo info = new ChangeUserInfo();
        if (age != null) {
            info.setAge(age);
        }
        if (nickname != null) {
            info.setNickname(nickname);
        }

        String finalAge = age;
        String finalNickname = nickname;


        RetrofitManager.INSTANCE.getService()
                .changeUserInfo(info)
                .compose(new CommonTransformer<>())
                .subscribe(beans -> {
                    // The flags are read again when the response arrives; when both were set, the
                    // age branch also applies the nickname, so one toast covers both, and each
                    // applied flag is cleared and the finish button hidden.
                    if (ageModified) {
                        Constant.user.setAge(Integer.parseInt(finalAge));
                        MineInfoActivity.this.age.setText(finalAge);
                        if (nicknameModified) {
                            nicknameModified = false;
                            Constant.user.setNickname(finalNickname);
                            this.nickname.setText(finalNickname);
                        }
                        toast("更新成功");
                        ageModified = false;
                        finish.setVisibility(View.GONE);
                    } else if (nicknameModified) {
                        nicknameModified = false;
                        Constant.user.setNickname(finalNickname);
                        this.nickname.setText(finalNickname);
                        finish.setVisibility(View.GONE);

                        toast("更新成功");
                    }
                }, throwable -> {
                    toast("上传失败");
                });
    }


    /**
     * Decodes the file at 1/scale of its width and height (scale 8 turns 4000x3000 into 500x375),
     * re-encodes it as JPEG at quality 100 and writes it to resultImg.jpg in the external storage
     * root. It returns that path, or null on a write error.
     */
    public final String compressImage(int scale, String filename) {
        File appDir = Environment.getExternalStorageDirectory();
        File file = new File(filename);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        // decodeFile returns null for a path that cannot be decoded, and null is then returned
        // without writing a file.
        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            // The file name is always the same, so each call overwrites the previous result.
            FileOutputStream fos = new FileOutputStream(new File(appDir, "resultImg.jpg"));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        File bitmapFile = new File(appDir, "resultImg.jpg");
        return bitmapFile.getAbsolutePath();
    }


    /**
     * Puts one inline field into edit mode: it clears focus from the other field, places the
     * cursor after the current text (e.g. at 2 for 25) and shows the keyboard. Calling it again
     * for the field already being edited does nothing.
     */
    public final void switchInputType(Activity context, EditText editText, InputTarget inputTarget) {
        if (inputType == inputTarget) {
            return;
        }
        if (inputTarget == InputTarget.NICKNAME) {
            age.clearFocus();
        }
        if (inputTarget == InputTarget.AGE) {
            nickname.clearFocus();
        }
        inputType = inputTarget;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setCursorVisible(true);
        editText.setSelection(editText.getText().toString().length());
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public final void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window's token: after clearFocus in touch mode no view may hold focus.
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    /**
     * Closes this screen when a LogoutEvent is posted; delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void refresh(LogoutEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the views from Constant.user each time the screen returns, picking up any change
        // made to it while the screen was hidden.
        initData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Bottom sheet for a new avatar: the first option opens the crop picker with a 1:1, 200x200
     * crop that answers to requestCrop; the second opens a single-image gallery picker without
     * camera, preselected with images, that answers to requestSelect.
     */
    public final void show() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content, null, false);
        TextView mPhotoItem = contentView.findViewById(R.id.photo_item);
        TextView mPhotoPick = contentView.findViewById(R.id.photo_pick);
        TextView mCancel = contentView.findViewById(R.id.cancel);
        mPhotoItem.setOnClickListener(v -> {
            PictureSelectionConfig config = new PictureSelectionConfig.Builder()
                    .enableCrop(true)
                    .cropSize(1, 1, 200, 200)
                    .build();
            PictureSelector.getInstance().start(this, config, requestCrop);
            bottomDialog.dismiss();
        });
        mPhotoPick.setOnClickListener(v -> {
            MultiImageSelector.create(this).showCamera(false).count(1).single().origin(images).start(this, requestSelect);
            bottomDialog.dismiss();
        });
        mCancel.setOnClickListener(v -> bottomDialog.dismiss());
        bottomDialog.setContentView(contentView);
        Window window = bottomDialog.getWindow();
        // The dialog is anchored to the bottom and stretched to the full screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        bottomDialog.show();
    }

    /**
     * Reuses the avatar dialog layout, relabels its two options with the labels for codes 1 and 2,
     * and sends the chosen code to changeSex.
     */
    public final void showSexDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content, null);
        TextView mPhotoItem = contentView.findViewById(R.id.photo_item);
        mPhotoItem.setText("男");
        TextView mPhotoPick = contentView.findViewById(R.id.photo_pick);
        mPhotoPick.setText("女");

        TextView mCancel = contentView.findViewById(R.id.cancel);
        mPhotoItem.setOnClickListener(v -> {
            changeSex(1);
            bottomDialog.dismiss();
        });
        mPhotoPick.setOnClickListener(v -> {
            changeSex(2);
            bottomDialog.dismiss();
        });
        mCancel.setOnClickListener(v -> bottomDialog.dismiss());
        bottomDialog.setContentView(contentView);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        bottomDialog.show();
    }

    /**
     * Tracks which inline field currently has the edit cursor.
     */
    enum InputTarget {
        NICKNAME, AGE, OUT;
    }

}

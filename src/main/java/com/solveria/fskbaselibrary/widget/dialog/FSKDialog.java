/*
 * Builds and shows the app's modal dialogs: verification-code entry, user-agreement consent,
 * confirm or confirm-and-cancel prompts, and a phone-call confirmation. Instance methods build a
 * MaterialDialog from the Context given to the constructor and store it in one field, so each call
 * replaces the reference left by the previous one. The static showDialog fills a common layout in
 * a plain Dialog, sizes it to a fraction of the screen width and sends every button click to one
 * listener, which tells the buttons apart by view id. dial builds on that and keeps its dialog in
 * a static field. Callers receive results through the small listener interfaces nested in
 * DialogInterface.
 */
package com.solveria.fskbaselibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solveria.fskbaselibrary.R;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.FSKSystemUtils;
import com.solveria.fskbaselibrary.Utils.PermissoinUtil;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;

public class FSKDialog {
    /**
     * Holds the MaterialDialog most recently built by any instance method of this object; click
     * handlers read it at click time rather than capturing it.
     */
    private MaterialDialog dialog;
    /**
     * Static, so it is shared by every instance and overwritten by each dial call.
     */
    private static Dialog myDialog;
    /**
     * Used for builders, strings and colors; userAgreementDialog also casts it to Activity, so
     * that flow needs an Activity here.
     */
    private Context mContext;




    public FSKDialog(Context context) {
        mContext = context;
    }

    /**
     * Groups the callback types that the instance dialog methods accept; callers may pass null,
     * and every call site checks for null before invoking.
     */
    public interface DialogInterface {

        /**
         * 让用户选择验证码时的回调
         */
        interface IverificationCode {
            /**
             * Receives the clicked "get code" view, so the caller can, for example, disable it or
             * show a countdown on it.
             */
            void getCode(View v);

            /**
             * Called only with a non-empty, trimmed code.
             */
            void submit(String str);
        }


        /**单 选 回调**/
        interface OnItemSingleChoice{
             void itemsCallbackSingleChoice(int chooseID);
        }
        public interface PositiveListenerWithStr {
            void onPositive(String str);
        }

        public interface PositiveListener {
            void onPositive();
        }

        public interface NegativeListener {
            void onNegative();
        }
    }






    /**
     * Shows a custom code-entry dialog for the given phone; it closes only through its own cancel
     * or submit views, because auto-dismiss and outside-touch cancel are off.
     */
    public void showVerificationCodeDialog(String phone, DialogInterface.IverificationCode iverificationCode) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.customView(R.layout.dialog_verification_code, false);
        builder.autoDismiss(false);
        builder.canceledOnTouchOutside(false);
        dialog = builder.build();
        // A transparent window background leaves only the custom layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The custom view is looked up after show(), and every findViewById below assumes the
        // layout contains these ids.
        View view = dialog.getCustomView();
        TextView mTvPhone = view.findViewById(R.id.phoneTv);
        TextView mTvCancel = view.findViewById(R.id.cancel);
        TextView mTvSubmit = view.findViewById(R.id.submitTv);
        final EditText mEtCode = view.findViewById(R.id.verificationCode);
        TextView mTvGetCode = view.findViewById(R.id.codeTv);
        mTvPhone.setText(phone);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the submit view does nothing, and the dialog stays open
                // because autoDismiss is false.
                if (iverificationCode != null) {
                    // Blank or whitespace-only input skips submit, but the dialog is still
                    // dismissed below.
                    if (!TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                        iverificationCode.submit(mEtCode.getText().toString().trim());
                    }
                    dialog.dismiss();
                }
            }
        });
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iverificationCode != null) {
                    iverificationCode.getCode(v);
                }
            }
        });

    }

    /**
     * Shows the agreement text with a tappable range; only the submit view records consent.
     */
    public void userAgreementDialog(){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.customView(R.layout.dialog_user_agreement, false);
        builder.autoDismiss(false);
        builder.canceledOnTouchOutside(false);
        dialog = builder.build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        View view = dialog.getCustomView();

        TextView mTvAgreement = view.findViewById(R.id.agreementTv);
        mTvAgreement.setText(getClickableSpan());
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        TextView mTvCancel = view.findViewById(R.id.cancel);
        TextView mTvSubmit = view.findViewById(R.id.submitTv);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Stores true under this preference key; cancel closes the dialog without writing
               // anything.
               SharedPreferenceManager.getInstance().setBoolean("KEY_IS_SHOW_AGREEMENT",true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the agreement text with one clickable, red, non-underlined range.
     */
    private SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString(mContext.getString(R.string.user_agreement2));

        // Offsets 18 to 31 index into the resource string with an exclusive end, so characters 18
        // to 30 are styled; setSpan throws if the string is shorter than 31 characters.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops both the underline and the default link
                // color, so the color comes from the span set below.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The cast throws ClassCastException at tap time if mContext is not an Activity.
                BaseWebViewActivity.open((Activity) mContext,"http://test.agreement.example/html/fskClientAgreement.html","用户协议和隐私政策");
            }
        }, 18, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same range as the clickable span, so the red text marks exactly the tappable
        // part.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), 18, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }


    /**
     * Carries the texts for the static showDialog; an empty title hides the title view, and an
     * empty left or right text switches the dialog to the single-button row.
     */
    public static class DialogSettings {
        /**标题**/
        public String title;
        /**内容**/
        public String content;
        /**左按钮**/
        public String left;
        /**右按钮**/
        public String right;


        /**单个按钮文案**/
        public String singleBtnText;

        /**
         * Two-button form; singleBtnText stays null, so the single button keeps its layout text if
         * it is ever shown.
         */
        public DialogSettings(String tit, String con, String lef, String rig) {
            title = tit;
            left = lef;
            right = rig;
            content = con;
        }
        /**
         * Single-button form; left and right stay null, so showDialog hides the two-button row.
         */
        public DialogSettings(String tit, String con, String singleBtnText) {
            title = tit;
            content=con;
            this.singleBtnText = singleBtnText;
        }
    }



    /**
     * Resizes the layout's ll_dialog container to n1/n2 of the screen width and lets its height
     * wrap the content; it does nothing if the layout lacks that id.
     */
    private static void setDialogWidth(Context context, Dialog dialog, int n1, int n2) {
        LinearLayout layout = dialog.findViewById(R.id.ll_dialog);
        if (layout == null){
            return;
        }
        // Multiplies before dividing, so truncation happens once: on a 1080 px screen with 11/13
        // the width is 11880 / 13 = 913 px. The cast requires an Activity context.
        layout.setLayoutParams(new LinearLayout.LayoutParams(ActivityUtil.getScreenWidthMetrics((Activity) context) * n1 / n2, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the shown Dialog so the caller can dismiss it; the same listener handles the left,
     * right and single buttons, so it must check v.getId().
     */
    public static Dialog showDialog(Context context, DialogSettings dialogSettings, View.OnClickListener onClickListener) {
        Dialog dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(R.layout.dialog_common);
        // Makes the dialog 11/13 of the screen width, about 85 %.
        setDialogWidth(context, dialog, 11, 13);

//      底部一个按钮的容器
        LinearLayout ll_btn = dialog.findViewById(R.id.llSingleBtn);
//      底部两个按钮的容器
        LinearLayout ll_btns = dialog.findViewById(R.id.llBtns);

        TextView title = dialog.findViewById(R.id.dialog_title);
        if (title != null) {
            // Empty or null titles collapse the title view rather than leaving a blank gap.
            if (TextUtils.isEmpty(dialogSettings.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(dialogSettings.title);
            }
        }

        TextView content = dialog.findViewById(R.id.dialog_content);
        if (content != null){
            content.setText(dialogSettings.content);
        }
        Button btn_left = dialog.findViewById(R.id.dialog_btn_left);
        Button btn_right = dialog.findViewById(R.id.dialog_btn_right);
//      一个的按钮
        Button one_btns = dialog.findViewById(R.id.dialog_btn_single);

        String leftText = dialogSettings.left;
        // A null left text keeps the layout's default label. An empty string is still set, but it
        // then triggers the single-button switch below.
        if (leftText != null)
            btn_left.setText(leftText);
        if (TextUtils.isEmpty(dialogSettings.right)) {
            btn_right.setVisibility(View.GONE);
        } else {
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setText(dialogSettings.right);
        }
        // Either side empty switches to the single-button row. If both are set, both rows keep the
        // visibility given in the layout XML.
        if(TextUtils.isEmpty(dialogSettings.left)||TextUtils.isEmpty(dialogSettings.right)){
            ll_btns.setVisibility(View.GONE);
            ll_btn.setVisibility(View.VISIBLE);
        }
        // If singleBtnText is empty, the single button keeps its layout text, for example with the
        // two-button DialogSettings constructor.
        if (!TextUtils.isEmpty(dialogSettings.singleBtnText)){
            one_btns.setText(dialogSettings.singleBtnText);
           }

        btn_left.setOnClickListener(onClickListener);
        btn_right.setOnClickListener(onClickListener);
        one_btns.setOnClickListener(onClickListener);
        // Unlike the MaterialDialog variants, this dialog closes when the user touches outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }


    /**
     * 检查拨打电话权限，有权限时直接拨号
     */
    private static void checkPermisionAndDial(Activity activity, String tel) {
        // A blank tel falls back to a fixed number. ACTION_CALL dials directly and needs the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (TextUtils.isEmpty(tel) ? "55500000-0000" : tel)));
        try {
            // The intent starts only when PermissoinUtil reports the permission as granted. Any
            // exception from the check or from startActivity is printed and swallowed, so the
            // caller gets no failure signal.
            if (PermissoinUtil.checkAndRequestPermission(activity, "android.permission.CALL_PHONE", "请给应用添加拨打电话的权限！")) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打电话对话框
     */
    public static void dial(final Activity activityContext, final  String tel) {
            // The listener reads the static myDialog when clicked, so it acts on the dialog most
            // recently shown by dial. An empty tel falls back to a fixed number, shown and called.
            myDialog = showDialog(activityContext, new DialogSettings("拨打电话", "确定拨打：" + (TextUtils.isEmpty(tel) ? "55500000-0000" : tel), "取消", "确定"),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ids come from the common layout; the single button matches neither
                        // branch and only reaches the cancel below.
                        if (v.getId() == R.id.dialog_btn_left) {
                            myDialog.dismiss();
                        } else if (v.getId() == R.id.dialog_btn_right) {
                            // Dials through FSKSystemUtils with the same fallback rule as the
                            // displayed text, so the number shown matches the number called.
                            FSKSystemUtils.callPhone(activityContext,TextUtils.isEmpty(tel) ? "55500000-0000" : tel);
                        }
                        // Runs for every button, so the dialog closes after the call is started as
                        // well as after a dismiss.
                        myDialog.cancel();
                    }
                });
    }

    /**
     * 无标题、无取消按钮的对话框
     * @param content
     */
    public void showDialog(String content) {
        // An empty title fails the isEmpty check in showDialog(title, content), so no title is
        // shown.
        showDialog("",content);
    }
    public void showDialog(String title, int messageResId) {
        // Resolves the resource id with mContext, then uses the string overload.
        showDialog(title,mContext.getString(messageResId));
    }

    /**
     * Shows one confirm button with no callback; autoDismiss(true) makes that button close the
     * dialog.
     */
    public void showDialog(String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(content);
        builder.positiveText(mContext.getString(R.string.dialog_submit));
        builder.positiveColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.autoDismiss(true);
        dialog = builder.build();
        dialog.show();
    }


    /**
     * Like showDialog(title, content), but outside touches are ignored and the optional listener
     * runs on confirm, after which MaterialDialog auto-dismisses.
     */
    public void showDialog(String title, String content, final DialogInterface.PositiveListener positiveListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(content);
        builder.positiveText(mContext.getString(R.string.dialog_submit));
        builder.positiveColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.autoDismiss(true);
        builder.canceledOnTouchOutside(false);
        // A null listener still leaves a working button that only closes the dialog.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (positiveListener != null) {
                    positiveListener.onPositive();
                }
            }
        });
        dialog = builder.build();
        dialog.show();
    }


    /**
     * Adds a cancel button that only closes the dialog; only confirm reports back to the caller.
     */
    public void showDialogWithCancel(String title, String content, final DialogInterface.PositiveListener positiveListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(content);
        builder.positiveText(mContext.getString(R.string.dialog_submit));
        builder.positiveColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.negativeText(mContext.getString(R.string.dialog_cancel));
        builder.negativeColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.autoDismiss(true);
        builder.canceledOnTouchOutside(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (positiveListener != null) {
                    positiveListener.onPositive();
                }
            }
        });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Same as the three-argument form, plus an optional callback for the cancel button.
     */
    public void showDialogWithCancel(String title, String content, final DialogInterface.PositiveListener positiveListener, final DialogInterface.NegativeListener negativeListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(content);
        builder.positiveText(mContext.getString(R.string.dialog_submit));
        builder.positiveColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.negativeText(mContext.getString(R.string.dialog_cancel));
        builder.negativeColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.autoDismiss(true);
        builder.canceledOnTouchOutside(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (positiveListener != null) {
                    positiveListener.onPositive();
                }
            }
        });
        // Runs only on the negative button; closing the dialog another way does not call
        // negativeListener.
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (negativeListener != null) {
                    negativeListener.onNegative();
                }
            }
        });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Same as the four-argument form, but uses the caller's button labels in place of the
     * dialog_submit and dialog_cancel resources.
     */
    public void showDialogWithCancel(String title, String content, final DialogInterface.PositiveListener positiveListener, final DialogInterface.NegativeListener negativeListener, String positive, String negative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(content);
        builder.positiveText(positive);
        builder.positiveColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.negativeText(negative);
        builder.negativeColor(mContext.getResources().getColor(R.color.mainGreen));
        builder.autoDismiss(true);
        builder.canceledOnTouchOutside(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (positiveListener != null) {
                    positiveListener.onPositive();
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (negativeListener != null) {
                    negativeListener.onNegative();
                }
            }
        });
        dialog = builder.build();
        dialog.show();
    }
}

/*
 * Shows a list of apps that can be checked to add extra time to a running total, below a header
 * icon and title that shrink and grow with vertical drags while the list is at its top.
 * onCreateView wires the views, reads the baseline time and measures the full header size.
 * onResume starts a RefreshTask on a new thread, and UpdateHandler's message 1 pushes the app list
 * and totals into the views. setItemChecked adjusts totalTime, openAppSettings opens the system
 * details screen for each checked app, and the request-2 result stores the added time and shows
 * the completion view. Header state lives in the cur* and touch fields shared by onTouch,
 * ExpandRunnable and CollapseRunnable.
 */
package app.solrilor;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.battery.model.AppEntry;
import app.battery.model.BatteryPrefs;

import decoration.SpaceItemDecoration;

import com.battery.view.CirCleView;
import com.model.s10.launcher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import adapter.AppListAdapter;

/**
 * The fragment is its own touch, click and adapter listener, so the list, the time label, the back
 * button and the adapter all call back into this one object and share its fields.
 */
@Deprecated
public class SolriLorFragment extends Fragment implements View.OnTouchListener, View.OnClickListener, AppListAdapter.AppListListener {

    private RecyclerView appList;
    private LinearLayoutManager layoutManager;
    private LinearLayout topContent;
    /**
     * Y of the last ACTION_DOWN; every drag delta is measured from it.
     */
    private float touchDownY = 0.0F;
    /**
     * In the collapse direction, the furthest upward drag so far, which equals how far the header
     * has shrunk. A new upward drag changes the header only after passing this distance, so it
     * resumes from the current size. ExpandRunnable resets it to 0 and CollapseRunnable sets it to
     * iconHeight.
     */
    private float touchSlideY = 0.0F;
    /**
     * In the expand direction, the header height reached so far; a downward drag grows the header
     * only beyond it. After each shrink step it is iconHeight - touchSlideY, so with iconHeight
     * 200 and a 50 px shrink it holds 150.
     */
    private float lastTouchDelta = 0.0F;
    private LinearLayout.LayoutParams topLayoutParams;
    private LinearLayout.LayoutParams titleLayoutParams;
    /**
     * Full-size icon height and width measured in onCreateView; every scale ratio divides by
     * these.
     */
    private float iconHeight = 0.0F;
    private float iconWidth = 0.0F;
    /**
     * Full title size in pixels, taken from the title's paint rather than in sp.
     */
    private float titleTextSize = 0.0F;
    /**
     * scrolledUp is set when the last move went down the screen (growing) and scrolledDown when it
     * went up (shrinking); ACTION_UP uses them to choose the animation that finishes the gesture.
     */
    private boolean scrolledUp = false;
    private boolean scrolledDown = false;
    TextView topTitle;
    private TextView bottomText;
    /**
     * Extra time shown on the label: starts from the "battery_lifetime" pref, rises and falls in
     * setItemChecked, is zeroed when the app list is empty, and is added to the stored
     * "add_advanced_time" when the settings screen returns.
     */
    int totalTime;
    int batteryLevel;
    TextView extendedTimeView;
    private AppListAdapter appAdapter;

    /**
     * scaledDensity, used to turn pixel text sizes back into sp for TextView.setTextSize.
     */
    private float textScale = 0.0F;
    private FrameLayout advancedContent;
    private FrameLayout completeView;
    private LinearLayout completeIcon;
    CirCleView circleView;

    /**
     * App entries given to the adapter; their indexes are the position keys of timeByAppMap and
     * checkedMap.
     */
    ArrayList apps = new ArrayList();

    // 選択済み
    private ArrayList selectedApps = new ArrayList();
    // 未選択
    private ArrayList unselectedApps = new ArrayList();

    /**
     * Keyed by list position: timeByAppMap holds the time each app adds and checkedMap its checked
     * state. setItemChecked only updates positions already in checkedMap, and openAppSettings puts
     * missing positions in neither list.
     */
    HashMap timeByAppMap = new HashMap();
    HashMap checkedMap = new HashMap();
    /**
     * Counts RefreshRunnable's fast advances of the circle view within one cycle.
     */
    int refreshCount;

    // アイコンスケーリング時の一時変数
    private float curWidth = 0.0F;
    private float curHeight = 0.0F;
    private float curTextSize = 0.0F;

    // パディングサイズ
    private int paddingTop = 0;
    private int curPadding = 0;

    /**
     * animStep runs from 1 to animSteps, with 0 meaning no animation; collapseStep and
     * maxCollapseSteps work the same way for collapsing. Each step is posted 5 ms after the
     * previous one.
     */
    private int animSteps = 10;
    private int animStep = 0;
    private float maxCollapseSteps = 10.0F;
    private float collapseStep = 0.0F;

    AppCompatActivity activity;

    RefreshRunnable refreshRunnable;
    /**
     * Set when openAppSettings launches the details screens; only the first request-2 result while
     * it is set shows the completion view, then it is cleared and later results are ignored.
     */
    private boolean waitingForResult = false;

    UpdateHandler updateHandler;

    /**
     * クリックリスナー
     */
    @Override
    public void onClick(final View v) {
        // Shows a full-width dialog pinned to the bottom of the window with a fixed height from
        // resources; the window attributes are applied before show(). Each button gets a listener
        // holding the dialog, and the enable button also holds this fragment.
        if (v.getId() == R.id.extended_time) { // 追加
            final Dialog dialog = new Dialog(activity, R.style.mydialog);
            @SuppressLint("InflateParams") final View contentView = View.inflate(activity, R.layout.enable_assist_dialog, null);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            final Window window = dialog.getWindow();
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = activity.getResources().getDimensionPixelOffset(R.dimen.assist_feature_dialog_height);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            dialog.show();

            final View enableNowBtn = contentView.findViewById(R.id.enable_now);
            final View cancelBtn = contentView.findViewById(R.id.cancel);
            enableNowBtn.setOnClickListener(new EnableDialogListener(this, dialog));
            cancelBtn.setOnClickListener(new CancelDialogListener(dialog));
        } else if (v.getId() == R.id.back_home) { // ホーム
            // The back_home button hands the press to the activity as if the back key were
            // pressed.
            activity.onBackPressed();
        }
    }

    /**
     * Created in onCreateView without a Looper, so it is bound to the creating thread's looper and
     * its view updates run on that thread whichever thread sends the message.
     */
    final class UpdateHandler extends Handler {


        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// アプリ一覧を表示に反映
                    // With an empty list the total is zeroed and the title shows the normal
                    // message; with entries the title is left as it is.
                    if (apps.size() <= 0) {
                        totalTime = 0;
                        topTitle.setText(activity.getResources().getString(R.string.battery_alert_normal));
                    }
                    extendedTimeView.setText(activity.getResources().getString(R.string.add_time)
                            + " " + totalTime + " " + activity.getResources().getString(R.string.time));
                    bottomText.setText(apps.size() + activity.getResources().getString(R.string.advanced_app_size));
                    // The adapter gets the same list object this fragment holds, then redraws
                    // every row.
                    appAdapter.setApps(apps);
                    appAdapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A result for request code 1 shows a second bottom dialog, sized and placed like the one
        // in onClick, with its own button listeners.
        if (requestCode == 1) {
            final Dialog detailDialog = new Dialog(activity, R.style.mydialog);
            @SuppressLint("InflateParams") final View contentView = View.inflate(activity, R.layout.not_enabled_assist_dialog, null);
            detailDialog.setContentView(contentView);
            detailDialog.setCanceledOnTouchOutside(true);
            detailDialog.setCancelable(true);

            final Window window = detailDialog.getWindow();
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = activity.getResources().getDimensionPixelOffset(R.dimen.assist_feature_dialog_height);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);

            detailDialog.show();
            final View enableNowBtn = contentView.findViewById(R.id.enable_now);
            final View cancelBtn = contentView.findViewById(R.id.cancel);

            enableNowBtn.setOnClickListener(new NotEnabledEnableListener(this, detailDialog));
            cancelBtn.setOnClickListener(new NotEnabledCancelListener(detailDialog));
        } else if (requestCode == 2) {
            // Request code 2 is used by openAppSettings for each details screen it opens.
            if (waitingForResult) {
                waitingForResult = false;
                advancedContent.setVisibility(View.GONE);
                completeView.setVisibility(View.VISIBLE);

                // Stored time plus the current total, e.g. 30 stored and totalTime 15 gives 45.
                // The "advanced_time" timestamp is saved only when the sum is nonzero, but the sum
                // itself is stored either way.
                int addTime = BatteryPrefs.getIntPref(
                        activity, "add_advanced_time");
                addTime += totalTime;
                if (addTime != 0) {
                    String last = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss")
                            .format(new Date(System.currentTimeMillis()));
                    activity.getSharedPreferences("battery_pref",
                            Context.MODE_PRIVATE).edit()
                            .putString("advanced_time", last).commit();
                }
                BatteryPrefs.putIntPref(activity,
                        addTime, "add_advanced_time");

                // Both views start transparent; only completeIcon fades to full over 800 ms here,
                // and AnimatorEndListener is told when that ends.
                completeIcon.setAlpha(0.0F);
                circleView.setAlpha(0.0F);
                ObjectAnimator anim = ObjectAnimator.ofFloat(completeIcon, View.ALPHA, completeIcon.getAlpha(), 1.0F);
                anim.setDuration(800L);
                anim.start();
                anim.addListener(new AnimatorEndListener(this));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached for resources, dialogs and prefs; onClick, the handler and openAppSettings all
        // read it.
        activity = (AppCompatActivity) getActivity();
        View fragmentLayout = inflater.inflate(R.layout.advanced_saving_layout, container, false);

        advancedContent = (FrameLayout) fragmentLayout.findViewById(R.id.advanced_content);
        completeView = (FrameLayout) fragmentLayout.findViewById(R.id.complete);
        TextView backHomeBtn = (TextView) fragmentLayout.findViewById(R.id.back_home);
        backHomeBtn.setOnClickListener(this);
        completeIcon = (LinearLayout) fragmentLayout.findViewById(R.id.complete_icon);
        circleView = (CirCleView) fragmentLayout.findViewById(R.id.circle);
        topContent = (LinearLayout) fragmentLayout.findViewById(R.id.ll_scale_top_content);
        topTitle = (TextView) fragmentLayout.findViewById(R.id.tv_top_titile);
        bottomText = (TextView) fragmentLayout.findViewById(R.id.tv_bottom);
        // The count label shows 0 until the handler fills in the real size.
        bottomText.setText("0" + activity.getResources().getString(R.string.advanced_app_size));
        titleTextSize = topTitle.getPaint().getTextSize();
        topIcon = (ImageView) fragmentLayout.findViewById(R.id.iv_top_pc);
        appList = (RecyclerView) fragmentLayout.findViewById(R.id.background_app);
        layoutManager = new LinearLayoutManager(activity);
        appList.setLayoutManager(layoutManager);
        appList.addItemDecoration(new SpaceItemDecoration());
        appList.setOnTouchListener(this);
        appList.setItemAnimator(new DefaultItemAnimator());
        appAdapter = new AppListAdapter(activity);
        appAdapter.setListener(this);
        appList.setAdapter(appAdapter);
        extendedTimeView = (TextView) fragmentLayout.findViewById(R.id.extended_time);
        extendedTimeView.setOnClickListener(this);
        // Baseline extra time from the long pref "battery_lifetime", defaulting to 15, narrowed to
        // int.
        totalTime = (int) BatteryPrefs.getLongPref(activity, "battery_lifetime", 15L);
        batteryLevel = BatteryPrefs.getIntPref(activity, "battery_level");
        // These LayoutParams objects are kept and changed in place by updateLayout on every frame.
        topLayoutParams = (LinearLayout.LayoutParams) topIcon.getLayoutParams();
        titleLayoutParams = (LinearLayout.LayoutParams) topTitle.getLayoutParams();
        textScale = getResources().getDisplayMetrics().scaledDensity;
        updateHandler = new UpdateHandler();
        refreshRunnable = new RefreshRunnable();

        // An UNSPECIFIED MeasureSpec measures the views at their natural size before layout.
        // These sizes are the full-size baseline for all header scaling.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topIcon.measure(w, h);

        iconHeight = topIcon.getMeasuredHeight();
        iconWidth = topIcon.getMeasuredWidth();
        topContent.measure(w, h);
        topContent.getMeasuredHeight();
        checkedMap.clear();
        // paddingTop is the full-size margin that expansion aims for.
        paddingTop = (int) getResources().getDimension(R.dimen.advanced_saving_padding);
        // The header starts fully expanded: the drag state is the one ExpandRunnable ends in
        // (animStep is 0, so it only sets the final values).
        new ExpandRunnable().run();
        return fragmentLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Each resume starts another thread running a new RefreshTask.
        new Thread(new RefreshTask(this)).start();
        super.onResume();
    }

    /**
     * 項目のチェック状態を更新し、延長時間を再計算する
     * positionがキー、選択状態がバリューになる
     *
     * @param position 現項目番号を設置
     * @param check    チェック状態を設置
     */
    public final void setItemChecked(int position, boolean check) {
        if (checkedMap.containsKey(position)) {
            checkedMap.put(position, check);
        }
        if (timeByAppMap.containsKey(position)) {
            if (check) {
                totalTime = totalTime + (int) timeByAppMap.get(position);
            } else {
                totalTime = totalTime - (int) timeByAppMap.get(position);
            }
        }
        extendedTimeView.setText(activity.getResources().getString(R.string.add_time) + " " + totalTime + " " + activity.getResources()
                .getString(R.string.time));
    }

    /**
     * Applies one header frame: marginTop is both the icon's top margin and the title's bottom
     * margin. textSize is in pixels and setTextSize(float) expects sp, so it is divided by
     * scaledDensity, e.g. 42 px at 3.0 gives 14 sp.
     */
    private void updateLayout(float width, float height, float textSize, int marginTop) {
        topLayoutParams.width = (int) width;
        topLayoutParams.height = (int) height;
        topLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        topLayoutParams.topMargin = marginTop;
        topIcon.setLayoutParams(topLayoutParams);
        titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleLayoutParams.bottomMargin = marginTop;
        topTitle.setLayoutParams(titleLayoutParams);
        topTitle.setTextSize(textSize / textScale);
    }

    /**
     * Static, working on the given fragment's fields: positions checked true go to selectedApps
     * and positions checked false go to unselectedApps.
     */
    static void openAppSettings(SolriLorFragment fragment) {
        fragment.selectedApps.clear();
        fragment.unselectedApps.clear();
        // 選択された部分を取得
        for (int i = 0; i < fragment.apps.size(); i++) {
            if (fragment.checkedMap.containsKey(i) && (boolean) fragment.checkedMap.get(i)) {
                fragment.selectedApps.add((AppEntry) fragment.apps.get(i));
            }
        }
        // 選択されていない部分を取得
        for (int i = 0; i < fragment.apps.size(); i++) {
            if (fragment.checkedMap.containsKey(i) && !(boolean) fragment.checkedMap.get(i)) {
                fragment.unselectedApps.add((AppEntry) fragment.apps.get(i));
            }
        }
        // With nothing selected only a toast is shown; nothing is launched and waitingForResult is
        // left unchanged.
        if (fragment.selectedApps.size() <= 0) {
            Toast.makeText(fragment.activity, fragment.getResources()
                    .getString(R.string.choose_non), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Set before launching, so the first returning result is handled.
                fragment.waitingForResult = true;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // 選択したアプリの詳細設定画面を開く
                for (int i = 0; i < fragment.selectedApps.size(); i++) {
                    // The entry's package name goes into the package: URI for the app details screen.
                    final Uri uri = Uri.fromParts("package", ((AppEntry) fragment.selectedApps.get(i)).packageName, null);
                    intent.setData(uri);
                    try {
                        fragment.startActivityForResult(intent, 2);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private ImageView topIcon;

    /**
     * リスト先頭が表示されている間、ドラッグ量に応じて上部アイコンとタイトルを拡大・縮小する
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only while item 0 is fully visible; otherwise false lets the list scroll normally.
        // Returning true consumes the event, so the list stays still while the header resizes.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            int action = event.getAction();
            float delta;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Release finishes the motion in the direction of the last move, animating
                    // from the current sizes starting at step 1.
                    if (scrolledUp && curTextSize <= titleTextSize) {
                        animStep = 1;
                        topIcon.post(new ExpandRunnable());
                        return false;
                    } else if (scrolledDown && curTextSize >= 0.0F) {
                        collapseStep = 1.0F;
                        topIcon.post(new CollapseRunnable());
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Finger above the touch-down point: shrinking.
                    if (event.getY() < touchDownY) {
                        scrolledUp = false;
                        scrolledDown = true;
                        delta = touchDownY - event.getY();
                        if (touchSlideY == 0.0F) {
                            touchSlideY = delta;
                        }
                        // Acts only when the drag reaches or passes the furthest point so far;
                        // moving back toward the start changes nothing.
                        if (delta > 0.0F && touchSlideY <= delta) {
                            touchSlideY = delta;
                            // Example: iconHeight 200 and delta 50 give scaledHeight 150, ratio
                            // 0.75, so height 150 and 0.75 of full padding and text size. Width is
                            // iconWidth - delta cut to whole pixels.
                            float newWidth = iconWidth - delta;
                            if (newWidth > 0.0F && newWidth < iconWidth) {
                                curWidth = (int) newWidth * iconWidth / iconWidth;
                            }
                            float newHeight = iconHeight - delta;
                            if (newHeight > 0.0F && newHeight < iconHeight) {
                                float scaledHeight = (int) newHeight;
                                curHeight = iconHeight * scaledHeight / iconHeight;
                                curPadding = (int) (paddingTop * scaledHeight / iconHeight);
                                curTextSize = titleTextSize * scaledHeight / iconHeight;
                                updateLayout(curWidth, curHeight, curTextSize, curPadding);
                            }
                            // While both sizes are still in range the header absorbed the drag:
                            // the current height goes into lastTouchDelta and the event is
                            // consumed.
                            newWidth = iconWidth - delta;
                            if (newWidth >= 0.0F && newWidth < iconWidth) {
                                newHeight = iconHeight - delta;
                                if (newHeight > 0.0F && newHeight < iconHeight) {
                                    lastTouchDelta = iconHeight - touchSlideY;
                                    return true;
                                }
                            }
                            // 縮小しきったら非表示にする
                            curWidth = 0.0F;
                            curHeight = 0.0F;
                            curPadding = 0;
                            curTextSize = 0.0F;
                            updateLayout(curWidth, curHeight, curTextSize, curPadding);
                            // Once fully collapsed, returning false lets the list take the rest of
                            // the drag.
                            return false;
                        } else if (touchSlideY >= iconHeight) {
                            return false;
                        }
                    } else {
                        // Finger at or below the touch-down point: growing.
                        scrolledDown = false;
                        scrolledUp = true;
                        delta = event.getY() - touchDownY;
                        if (lastTouchDelta == 0.0F) {
                            lastTouchDelta = delta;
                        }
                        // After a collapse animation lastTouchDelta is 0, so the first move only
                        // records its delta and a later move must go beyond it.
                        if (lastTouchDelta > 0.0F && lastTouchDelta < delta) {
                            lastTouchDelta = delta;
                            // Here the size equals the drag distance: with iconHeight 200, a 120
                            // px drag gives height 120 and 0.6 of full padding and text size.
                            float newWidth = iconWidth - delta;
                            if (newWidth > 0.0F && newWidth < iconWidth) {
                                curWidth = iconWidth * delta / iconWidth;
                            }
                            float newHeight = iconHeight - delta;
                            if (newHeight > 0.0F && newHeight < iconHeight) {
                                curHeight = iconHeight * delta / iconHeight;
                                curPadding = (int) (paddingTop * delta / iconHeight);
                                curTextSize = titleTextSize * delta / iconHeight;
                                updateLayout(curWidth, curHeight, curTextSize, curPadding);
                            }
                            newWidth = iconWidth - delta;
                            newHeight = iconHeight - delta;
                            // Once the drag reaches full height, the exact full values are
                            // applied, with padding re-read from resources.
                            if (newWidth < 0.0F || newWidth >= iconWidth || newHeight <= 0.0F || newHeight >= iconHeight) {
                                // 拡大しきったら元のサイズに戻す
                                curWidth = iconWidth;
                                curHeight = iconHeight;
                                curPadding = (int) getResources().getDimension(R.dimen.advanced_saving_padding);
                                curTextSize = titleTextSize;
                                updateLayout(curWidth, curHeight, curTextSize, curPadding);
                            }
                            // touchSlideY is kept as iconHeight minus the current height, so a
                            // following upward drag resumes from this size.
                            touchSlideY = iconHeight - lastTouchDelta;
                            return true;
                        }
                    }
                    // Moves not handled above are still consumed while the list is at its top.
                    return true;
                default:
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Interpolates from the cur* values, which stay fixed during the run, to the full sizes. The
     * final branch makes no layout call and only records the full state; it is also what runs
     * directly when animStep is 0, as in onCreateView.
     */
    final class ExpandRunnable implements Runnable {
        @Override
        public final void run() {
            if (animStep <= animSteps && animStep > 0) {
                // Example: curHeight 100, iconHeight 200, step 3 gives 100 + 100 * 3 / 10 = 130.
                // Padding uses int division.
                float width = curWidth + ((iconWidth - curWidth) * animStep) / animSteps;
                float height = curHeight + ((iconHeight - curHeight) * animStep) / animSteps;
                float textSize = curTextSize + ((titleTextSize - curTextSize) * animStep) / animSteps;
                int padding = curPadding + ((paddingTop - curPadding) * animStep) / animSteps;
                updateLayout(width, height, textSize, padding);
                // The next step runs 5 ms later on the same thread, so animStep is incremented
                // before it runs.
                topIcon.postDelayed(new ExpandRunnable(), 5);
                animStep++;
                return;
            }
            curWidth = iconWidth;
            curHeight = iconHeight;
            curPadding = (int) getResources().getDimension(R.dimen.advanced_saving_padding);
            curTextSize = titleTextSize;
            lastTouchDelta = iconHeight;
            touchSlideY = 0.0F;
        }
    }

    /**
     * Shrinks each value by step/10 of its starting size, reaching 0 at step 10, e.g. curHeight
     * 150 at step 4 gives 150 - 60 = 90. The end state sets touchSlideY to iconHeight and
     * lastTouchDelta to 0, so the next downward drag grows from zero.
     */
    final class CollapseRunnable implements Runnable {
        @Override
        public final void run() {
            if (collapseStep <= maxCollapseSteps && collapseStep > 0.0F) {
                float width = curWidth - ((curWidth * collapseStep) / maxCollapseSteps);
                float height = curHeight - ((curHeight * collapseStep) / maxCollapseSteps);
                float textSize = curTextSize - ((curTextSize * collapseStep) / maxCollapseSteps);
                int padding = (int) (curPadding - ((curPadding * collapseStep) / maxCollapseSteps));
                updateLayout(width, height, textSize, padding);
                topIcon.postDelayed(new CollapseRunnable(), 5);
                collapseStep++;
                return;
            }
            curWidth = 0.0F;
            curHeight = 0.0F;
            curPadding = 0;
            curTextSize = 0.0F;
            touchSlideY = iconHeight;
            lastTouchDelta = 0.0F;
        }
    }

    /**
     * Advances the circle on each pass with an undelayed post for counts 0 to 50, so 51 advances,
     * then resets the count and the view and waits 1000 ms. Each run reposts the shared
     * refreshRunnable field, so once running it keeps cycling.
     */
    final class RefreshRunnable implements Runnable {
        @Override
        public final void run() {
            if (refreshCount <= 50) {
                circleView.advance();
                circleView.post(refreshRunnable);
                refreshCount = refreshCount + 1;
                return;
            }
            refreshCount = 0;
            circleView.reset();
            circleView.postDelayed(refreshRunnable, 1000);
        }
    }
}

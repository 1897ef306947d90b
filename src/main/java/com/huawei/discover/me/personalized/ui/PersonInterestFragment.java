/*
 * Drives the interest-picking step and the summary step that follows the profile choice.
 * onCreateView inflates the layout, reads the step from the "param1" argument, then loads the
 * hobby list and role, builds the wheel renderer, surface, bottom sheet dialog and selected-items
 * grid, in that order because later steps read hobbyList, renderer and rootView. Step 0 shows the
 * interest layout and step 1 the done layout; onNext and onPrev move between them, and onPrev at
 * step 0 swaps back to PersonProfileFragment. The second next saves the hobby list as JSON to
 * preferences, then shrinks a circular snapshot of the rendered wheel toward a target rectangle
 * before the activity finishes.
 */
package com.huawei.discover.me.personalized.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;
import com.huawei.discover.me.personalized.beans.Hobby;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackPressHandler;
import unnamed.ExitAnimator;
import unnamed.ExitAnimatorListener;
import unnamed.GsonHolder;
import unnamed.HobbyGridController;
import unnamed.HobbyPresenter;
import unnamed.HobbyWheelView;
import unnamed.InterestAdapter;
import unnamed.Logger2;
import unnamed.SelectedItemAdapter;
import unnamed.ShowBottomListener;
import unnamed.SurfaceCallback;
import unnamed.TopicSelectDialog;
import unnamed.RoleStore;

/**
 * 个性化兴趣选择Fragment，用于展示和管理用户兴趣设置
 */
public class PersonInterestFragment extends BaseFragment implements BackPressHandler {
    /**
     * 底部选择对话框，用于用户选择兴趣偏好
     */
    public TopicSelectDialog bottomSheet;

    /**
     * 表面视图，用于渲染兴趣相关的图形内容
     */
    public SurfaceView surfaceView;

    /**
     * 兴趣项适配器，用于管理RecyclerView中的兴趣列表显示
     */
    public HobbyGridController upAdapter;

    /**
     * 表面持有者，用于管理Surface的生命周期和状态
     */
    public SurfaceHolder surfaceHolder;

    /**
     * 已选中项适配器，用于显示用户已选择的兴趣标签
     */
    public SelectedItemAdapter selectedAdapter;

    /**
     * 渲染器，负责绘制兴趣项的动态视觉效果
     */
    public HobbyWheelView renderer;

    /**
     * 已选中项的RecyclerView，用于展示用户选择的兴趣项
     */
    public RecyclerView selectedRecycler;

    /**
     * 当前步骤标识，用于区分不同的选择阶段
     */
    public int step = 0;

    /**
     * 网格布局管理器，用于已选中项RecyclerView的布局管理
     */
    public GridLayoutManager selectedLayoutManager;

    /**
     * 兴趣列表，存储所有可选兴趣项
     */
    public List<Hobby> hobbyList;

    /**
     * 兴趣项展示presenter
     */
    public HobbyPresenter hobbyPresenter;

    /**
     * 是否正在退出页面标记
     */
    public boolean exiting = false;
    /**
     * Handed to the top grid's adapter, so any click there opens the bottom sheet.
     */
    public ShowBottomListener bottomShowListener = v -> {
        showBottomSheet();
    };

    /**
     * Builds the top grid from hobbies of type 0 only; a null hobbyList gives an empty grid. It
     * needs rootView and hobbyList already set, which is why it runs inside initSurface after
     * initData.
     */
    public void initUpHobbies() {
        Context context = getContext();
        View hobbyRecycler = rootView.findViewById(R.id.recycler_up);
        List<Hobby> itemList = new ArrayList<>();
        if (hobbyList != null) {
            for (Hobby hobby : hobbyList) {
                if (hobby.getType() == 0) { // 选项
                    itemList.add(hobby);
                }
            }
        }
        upAdapter = new HobbyGridController(context, hobbyRecycler, itemList);
        upAdapter.adapter.listener = bottomShowListener;
    }

    /**
     * RoleStore comes from the activity's ViewModelProvider, so the role chosen on the profile
     * page is the one read here.
     */
    public void initData() {

        RoleStore viewModel = new ViewModelProvider(getActivity()).get(RoleStore.class);
        this.viewModel = viewModel;
        hobbyList = NetworkUtils.getHobbyList(getContext());
        Logger2.debug("PersonInterestFragment", hobbyList.toString());

        // 角色数据初始化用于显示当前profile角色对应的模型样式
        String roleValue = viewModel.getRole().getValue();
        // An empty or null role means role 0; otherwise the stored string must be a decimal
        // integer, such as "3" giving 3.
        int role = 0;
        if (!TextUtils.isEmpty(roleValue)) {
            role = Integer.parseInt(roleValue);
        }
        // The renderer is created and laid out before initSurface registers the surface callback,
        // so it exists by the time the surface is created.
        renderer = new HobbyWheelView(getContext(), role);
        renderer.layoutHobbies(hobbyList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so it is not attached to the container here.
        rootView = inflater.inflate(R.layout.me_layout_interested, null);
        // Step defaults to 0 when "param1" is absent, but the arguments Bundle itself must be set,
        // since it is dereferenced directly.
        step = getArguments().getInt("param1", 0);
        initData();
        initSurface();
        initBottomSheet();
        initSelectedRecycler();
        return rootView;
    }


    /**
     * Surface创建回调类，实现Surface生命周期管理接口
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    /**
     * 初始化表面视图组件并配置渲染相关属性
     */
    public void initSurface() {
        // Binds the page's own previous and next layouts; the bottom sheet's pair is wired
        // separately in initBottomSheet.
        super.bindViews(rootView);
        initUpHobbies();
        surfaceView = rootView.findViewById(R.id.surface);
        // Placing the surface on top with a fully transparent background and TRANSPARENT pixel
        // format lets the wheel draw over the page while the page stays visible beneath.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setBackgroundColor(Color.argb(0x00, 0x00, 0x00, 0x00));
        // 获取SurfaceHolder并配置其属性
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(android.graphics.PixelFormat.TRANSPARENT); // 设置Surface的格式为透明
        surfaceHolder.addCallback(surfaceCallback); // 将SurfaceCallback注册为Surface状态变化的监听器

    }

    /**
     * Starts with five placeholder strings, "Item:0" to "Item:4", in a five-column grid;
     * refreshSelected replaces them when the done state is shown.
     */
    public void initSelectedRecycler() {
        selectedRecycler = rootView.findViewById(R.id.recycler_selected);
        List<String> list = new ArrayList<>();
        // 添加5个初始项
        for (int i = 0; i < 5; i++) {
            list.add("Item:" + i);
        }
        selectedLayoutManager = new GridLayoutManager(getContext(), 5);
        selectedAdapter = new SelectedItemAdapter(getContext(), list);
        selectedRecycler.setAdapter(selectedAdapter);
        selectedRecycler.setLayoutManager(selectedLayoutManager);

    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        // The presenter is only set from outside through setHobbyPresenter, so it may still be
        // null when the fragment pauses.
        if (hobbyPresenter != null) {
            hobbyPresenter.active = false;
        }
        Logger2.debug("PersonInterestFragment", "saveHobbyList.");
    }

    /**
     * 恢复
     */
    @Override
    public void onResume() {
        super.onResume();
        // Restores the layout matching the current step, so returning to the fragment keeps the
        // summary if step is 1.
        if (step == 0) {
            showSelectState();
        } else {
            showDoneState();
        }
        updateNextTips();
    }

    /**
     * 展示底部选择兴趣
     */
    public void showBottomSheet() {
        Logger2.debug("PersonInterestFragment", "showBottomView");
        // Next is enabled every time the sheet opens, so the user can continue without changing
        // any selection.
        if (bottomSheet != null) {
            bottomSheet.setNextEnabled(true);
            bottomSheet.show();
        }
    }

    public void initBottomSheet() {
        bottomSheet = new TopicSelectDialog(getContext());
        // The dialog's adapter gets the same hobbyList, so check state changed in the sheet is
        // what refreshSelected and the save in onNext later read.
        InterestAdapter adapter = new InterestAdapter(getContext(), hobbyList);
        adapter.itemSelectListener = hobby -> {
            // 回调列表选择状态
            renderer.updateCheckedHobbies(hobbyList, hobbyList.size());
            updateNextTips();

            // 下一步按钮可点击
            bottomSheet.setNextEnabled(true);
        };
        bottomSheet.topicRecycler.setAdapter(adapter);
        // A flex direction of 0 lays topics out in rows that wrap.
        bottomSheet.topicLayoutManager = new FlexboxLayoutManager(bottomSheet.getContext(), 0);
        bottomSheet.topicRecycler.setLayoutManager(bottomSheet.topicLayoutManager);
        // The dialog is cancelled before delegating so it does not stay over the state or page
        // that onPrev or onNext switches to.
        bottomSheet.prevPageLayout.setOnClickListener(v -> {
            bottomSheet.cancel();
            onPrev();
        });
        bottomSheet.nextPageLayout.setOnClickListener(v -> {
            bottomSheet.cancel();
            onNext();
        });
    }

    /**
     * 刷新选择项的状态, 有选中的项目在已选择栏位展示
     */
    public void refreshSelected() {
        // 获取hobbyList中最新的hobby状态, 选择项栏展示已选择的项
        List<String> newSelect = new ArrayList<>();
        // Only checked hobbies of type 1 are listed. Example: A (type 0, checked), B (type 1,
        // checked), C (type 1, unchecked) gives [B].
        for (Hobby hobby : hobbyList) {
            if (hobby.getType() == 1 && hobby.isCheck()) {
                newSelect.add(hobby.getHobbyName()); // 将选择项名称加入到newSelect中
            }
        }
        // The adapter's list is replaced rather than edited, and a full refresh follows because
        // positions may all change.
        selectedAdapter.items = newSelect;
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * The two layout containers must exist, while the tip TextViews are optional, hence the null
     * checks only on those.
     */
    public final void showSelectState() {
        step = 0;
        rootView.findViewById(R.id.interest_layout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.layout_done).setVisibility(View.GONE);
        TextView prevTips = (TextView) rootView.findViewById(R.id.prev_tips);
        if (prevTips != null) {
            prevTips.setText(R.string.me_prev_step);
        }
        TextView nextTips = (TextView) rootView.findViewById(R.id.next_tips);
        if (nextTips != null) {
            nextTips.setText(R.string.me_select_done);
            nextTips.setAlpha(0.9f);
        }
    }

    public final void showDoneState() {
        // Data is refreshed before the layout switch so the done view already shows current
        // selections and profile text when it becomes visible.
        refreshSelected();
        updateProfileText();
        step = 1;
        rootView.findViewById(R.id.interest_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.layout_done).setVisibility(View.VISIBLE);
        TextView prevTips = (TextView) rootView.findViewById(R.id.prev_tips);
        if (prevTips != null) {
            prevTips.setText(R.string.me_reselect);
        }
        TextView nextTips = (TextView) rootView.findViewById(R.id.next_tips);
        if (nextTips != null) {
            nextTips.setText(R.string.me_done);
            nextTips.setAlpha(0.9f);
        }
    }

    public void updateProfileText() {
        String[] arrays = getResources().getStringArray(R.array.me_profile_name);
        String[] descArrays = getResources().getStringArray(R.array.me_profile_desc);
        // An empty or null role is role 0, as in initData; out-of-range values leave the
        // description unchanged instead of throwing on the arrays.
        String roleValue = viewModel.getRole().getValue();
        // Example: role "2" with four entries in each array gives the text name[2]（desc[2]）; role
        // "7" with four entries returns early.
        int i = TextUtils.isEmpty(roleValue) ? 0 : Integer.parseInt(roleValue);
        // Only the name array's length is checked, so the description array must have at least as
        // many entries.
        if (i < 0 || i >= arrays.length) {
            return;
        }
        String name = arrays[i];
        String desc = descArrays[i];
        TextView descText = rootView.findViewById(R.id.personalized_desc);
        // 更新人设描述
        if (descText != null) {
            descText.setText(name + "（" + desc + "）");
        }
    }

    @Override
    public void onBackPressed() {
        if (exiting) {
            // 退场时点事back不响应
            return;
        }
        // Back behaves like the on-screen previous action for the current step.
        onPrev();
    }

    @Override
    public void onNext() {
        // 下一步逻辑
        if (step == 0) {
            // At step 0, next only moves to the summary; saving and the exit animation happen on
            // the next press.
            showDoneState();
        } else {
            // 选择了兴趣要及时保存
            Context context = getContext();
            if (hobbyList == null) {
                Logger2.error("TopicLoader", "hobbyList is null.");
            } else {
                // Stored under "key_topic" in "personalized_pref"; the finish flag below is
                // written even when the list is null.
                String topics = GsonHolder.toJson(hobbyList);
                NetworkUtils.saveStringPref(context, "personalized_pref", "key_topic", topics);
            }
            NetworkUtils.putBoolean(getContext(), "personalized_pref", "key_is_humanset_finish", true);
            // 退场动画
            exiting = true;
            // The surface is taken off the top layer and hidden so it cannot cover the exit image,
            // and the frame shown instead comes from renderFrame.
            surfaceView.setZOrderOnTop(false);
            surfaceView.setVisibility(View.GONE);
            getActivity().findViewById(R.id.action_bar_layout).setVisibility(View.INVISIBLE);
            getActivity().findViewById(R.id.fragment_container).setVisibility(View.INVISIBLE);
            Bitmap bitmap = renderer.renderFrame();
            getActivity().findViewById(R.id.constraint_root).setBackgroundColor(Color.TRANSPARENT);
            ImageView imageView =(ImageView) getActivity().findViewById(R.id.iv_exit);
            imageView.setVisibility(View.VISIBLE);
            imageView.bringToFront();

            // 获取退场动画的目标值
            SafeIntent inputIntent = new SafeIntent(getActivity().getIntent());
            boolean isDiscover = inputIntent.getBooleanExtra("isDiscover", false);

            int width = inputIntent.getIntExtra("width", 0);
            int height = inputIntent.getIntExtra("height", 0);
            int x = inputIntent.getIntExtra("x", 0);
            int y = inputIntent.getIntExtra("y", 0);

            // From discover the target is a fixed 24dp square, 16dp in from the right edge and
            // 16dp below the status bar. Example at 3 pixels per dp on a 1080px wide screen: x =
            // 1080 - 48 - 72 = 960, width = height = 72.
            if (isDiscover) {
                x = NetworkUtils.getScreenWidth() - NetworkUtils.dpToPx(16.0f) - NetworkUtils.dpToPx(24.0f);
                y = NetworkUtils.getStatusBarHeight() + NetworkUtils.dpToPx(16.0f);
                width = NetworkUtils.dpToPx(24.0f);
                height = NetworkUtils.dpToPx(24.0f);
            }
            // Any zero or negative value, such as a missing extra, skips the animation and
            // finishes the activity at once.
            if (x > 0 && y > 0 && width > 0 && height > 0) {
                ExitAnimator exitAnimator = new ExitAnimator(getContext(), imageView, bitmap);
                Log.d("ExitAnimator", "setSize:" + x + "  " + y + "  " + width + "  " + height);
                exitAnimator.targetX = x;
                exitAnimator.targetY = y;
                exitAnimator.width = width;
                exitAnimator.height = height;
                // Runs once the animation ends; overridePendingTransition(0, 0) removes the window
                // transition so the shrink is the only visible exit.
                exitAnimator.callback = () -> {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, 0);
                };
                Logger2.debug("ExitAnimator", "mContext:" + exitAnimator.context + " width:" + exitAnimator.width
                        + " height:" + exitAnimator.height);
                // Scale is the target width over the image view's current width: a 72px target on
                // a 1080px wide view gives about 0.067.
                exitAnimator.scale = exitAnimator.width * 1.0f / exitAnimator.imageView.getWidth();
                // 将退场图片居中绘制到方形底色上，再裁剪为圆形
                Bitmap source = exitAnimator.bitmap;
                Bitmap circleBitmap;
                if (source == null) {
                    circleBitmap = null;
                } else {
                    // Pads to a square of the larger side with the image centred: an 800x600 frame
                    // gives size 800, drawn at (0, 100), with the fill colour showing above and
                    // below.
                    int size = Math.max(source.getWidth(), source.getHeight());
                    Bitmap squareBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas squareCanvas = new Canvas(squareBitmap);
                    squareCanvas.drawColor(Color.argb(255, 241, 243, 245));
                    squareCanvas.drawBitmap(source, (size - source.getWidth()) / 2, (size - source.getHeight()) / 2,
                            new Paint());
                    circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    Canvas circleCanvas = new Canvas(circleBitmap);
                    Paint paint = new Paint();
                    // The CLAMP shader paints the square bitmap, and drawing a circle of radius
                    // size/2 at its centre keeps only the inscribed disc; anti-aliasing smooths
                    // the edge.
                    paint.setShader(new BitmapShader(squareBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                    paint.setAntiAlias(true);
                    // Integer division happens before the float conversion, so an odd size such as
                    // 801 gives radius 400.
                    float radius = size / 2;
                    circleCanvas.drawCircle(radius, radius, radius, paint);
                }
                exitAnimator.imageView.setImageBitmap(circleBitmap);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(exitAnimator.imageView, "scaleX",
                        1.0f, exitAnimator.scale);
                scaleXAnimator.setDuration(800L);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(exitAnimator.imageView, "scaleY",
                        1.0f, exitAnimator.scale);
                scaleYAnimator.setDuration(800L);
                // Both axes shrink together over 800 ms, so the image keeps its aspect while
                // scaling.
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                scaleYAnimator.addListener(new ExitAnimatorListener(exitAnimator));
                animatorSet.start();
            } else {
                // Without a usable target the activity finishes with no animation.
                getActivity().finish();
            }

        }
    }

    @Override
    public void onPrev() {
        // At step 0 previous leaves for a new PersonProfileFragment; at step 1 it goes back to the
        // selection state on the same fragment.
        if (step == 0) {
            // 返回人设选择页面
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, new PersonProfileFragment());
            transaction.commit();
        } else {
            showSelectState();
        }
    }


    // 更新下一步提示的样式
    public final void updateNextTips() {
        // Only step 0 restyles the next tip and arrow; the done step keeps what showDoneState set.
        // Both views must exist here, as they are used without null checks.
        if (step == 0) {
            TextView nextTips = (TextView) rootView.findViewById(R.id.next_tips);
            ImageView nextPage = (ImageView) rootView.findViewById(R.id.next_page);
            nextTips.setAlpha(0.9f);
            nextPage.setImageResource(R.drawable.arrow_right);
        }
    }

    public static HobbyWheelView getRenderer(PersonInterestFragment fragment) {
        return fragment.renderer;
    }

    /**
     * Returns the value it stores so a caller can assign and use it in one expression.
     */
    public static HobbyPresenter setHobbyPresenter(PersonInterestFragment fm, HobbyPresenter hobbyPresenter) {
        fm.hobbyPresenter = hobbyPresenter;
        return hobbyPresenter;
    }

    public static HobbyPresenter getHobbyPresenter(PersonInterestFragment fragment) {
        return fragment.hobbyPresenter;
    }
}

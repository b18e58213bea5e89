/*
 * Caches display density and orientation-independent screen dimensions in static fields set by
 * initialize, and uses them for dp, sp and px conversion, pre-measuring and edge-of-screen checks.
 * initialize must run before those methods: until then the cached density and sizes are 0. The
 * other helpers read live state directly. They cover text height and truncation via StaticLayout,
 * status, navigation and bottom bar heights, touch hit tests against on-screen view bounds,
 * visibility, orientation and activity-finished checks, and manual child measuring.
 */
package com.global.live.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.global.live.R;
import com.solvevio.common.ContextCompatExt;
import com.solvevio.common.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UIUtils {
    /**
     * Set only by initialize. Until then it is 0, so dpToPx returns 0 and pxToDp divides by zero.
     */
    private static float sPixelDensity;
    public static float sScaledPixelDensity;
    /**
     * Holds the shorter display side, and sScreenHeight the longer one, whatever the orientation
     * was when initialize ran.
     */
    private static int sScreenWidth;
    private static int sScreenHeight;
    private static int sMediaActNotchHeight;//刘海高度，底部安全高度

    /**
     * Reflective handle to TextView's shadow radius field, looked up once and reused.
     */
    private static Field sShadowRadiusField;

    /**
     * Reads metrics from the default display as the app sees it, which can be smaller than the
     * real display by the system bars.
     */
    public static void initialize(Context context) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        sPixelDensity = displayMetrics.density;
        sScaledPixelDensity = displayMetrics.scaledDensity;

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Swaps the sides so the stored width is always the shorter one. For example, a landscape
        // reading of 2340x1080 is stored as width 1080 and height 2340.
        if (width >= height) {
            sScreenWidth = height;
            sScreenHeight = width;
        } else {
            sScreenWidth = width;
            sScreenHeight = height;
        }
    }

    public static float getPixelDensity() {
        return sPixelDensity;
    }

    public static int dpToPx(float dpValue) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5, which rounds to 28.
        return Math.round(sPixelDensity * dpValue);
    }

    public static float dpToPxF(float dpValue) {
        return sPixelDensity * dpValue;
    }

    /**
     * Uses scaledDensity, which also reflects the user's font-size setting, so the same sp value
     * can give more pixels than the same dp value.
     */
    public static int spToPx(float spValue) {
        return Math.round(sScaledPixelDensity * spValue);
    }

    public static float pxToDp(int pxValue) {
        return (pxValue / sPixelDensity);
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }


    /**
     * Unlike getScreenWidth, this reads live metrics, so it follows the current orientation.
     */
    public static int getCurrentScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }


    public static int getCurrentScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setMediaActNotchHeight(int mediaActNotchHeight) {
        // Zero and negative inputs are both stored as 0, so the getter never returns a negative
        // value.
        if (mediaActNotchHeight > 0) {
            UIUtils.sMediaActNotchHeight = mediaActNotchHeight;
        } else {
            UIUtils.sMediaActNotchHeight = 0;
        }
    }

    public static int getMediaActNotchHeight() {
        return sMediaActNotchHeight;
    }

    private static final char SPACE = ' ';

    /**
     * 根据最大行数获取TextView的实际像素高度
     *
     * @param text
     * @param paint
     * @param width
     * @param numLines
     * @return
     */
    public static int getTextHeight(CharSequence text, TextPaint paint, int width, int numLines) {
        // Lays the text out at the given width with no extra line spacing. When it wraps past
        // numLines, the height is capped using the average line height, computed with integer
        // division. For example, a total height of 170 over 3 lines gives 56 per line, so
        // numLines=2 returns 112.
        if (numLines < 1) {
            return 0;
        }

        StaticLayout mStaticLayout
                = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        int lineCount = mStaticLayout.getLineCount();
        if (lineCount <= 0) {
            return 0;
        }

        int textHeight = mStaticLayout.getHeight();
        int lineHeight = textHeight / lineCount;
        if (lineCount > numLines) {
            return numLines * lineHeight;
        }

        return textHeight;
    }


    /**
     * 缩放矩形
     *
     * @param originRect 需要缩放的矩阵，缩放后的Rect是一个新的对象
     * @param scale      缩放系数
     * @return
     */
    public static Rect getScaledRect(Rect originRect, float scale) {
        // Keeps the center and truncates each half-extent to int. For example, (0,0,100,50) at
        // scale 0.5 has center (50,25), w2=25 and h2=12, giving (25,13,75,37).
        Rect scaledRect = new Rect();
        int cX = originRect.centerX();
        int cY = originRect.centerY();
        int w2 = (int) (originRect.width() * scale / 2);
        int h2 = (int) (originRect.height() * scale / 2);
        scaledRect.set(cX - w2, cY - h2, cX + w2, cY + h2);
        return scaledRect;
    }

    /**
     * 缩放矩形
     *
     * @param originRect 需要缩放的矩阵，缩放后的Rect仍是原来的对象
     * @param scale      缩放系数
     */
    public static void scaledRect(Rect originRect, float scale) {
        // Same arithmetic as getScaledRect, but the result overwrites the passed Rect in place.
        int cX = originRect.centerX();
        int cY = originRect.centerY();
        int w2 = (int) (originRect.width() * scale / 2);
        int h2 = (int) (originRect.height() * scale / 2);
        originRect.set(cX - w2, cY - h2, cX + w2, cY + h2);
    }

    public static void setTextDrawableTop(TextView tv, int R_Id) {
        Resources res = BaseApplication.getAppContext().getResources();
        Drawable drawable = res.getDrawable(R_Id);
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set here to
        // its minimum size first; otherwise the drawable may not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 获取TextView中一段文本的宽度
     */
    public static float getTextViewLength(TextView textView, String text) {
        // Measures with the view's current paint, which carries its text size and typeface.
        // Padding and wrapping are not included.
        TextPaint paint = textView.getPaint();
        // 得到使用该paint写上text的时候,像素为多少
        return paint.measureText(text);
    }

    /**
     * 获取底部栏高度
     *
     * @return
     */
    public static int getBottomStatusHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Full real display height minus the cached side that matches the current orientation.
        int totalHeight = getDpi(context);
        int contentHeight = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? getScreenWidth() : getScreenHeight();
        // For example, a real display height of 2400 in portrait with a cached height of 2280
        // gives 120.
        return totalHeight - contentHeight;
    }

    /**
     * Despite the name, this returns the real display height in pixels, including system bars. API
     * 17+ calls getRealMetrics directly and older versions reach the same method by reflection;
     * any exception leaves the result at 0.
     */
    public static int getDpi(Context context) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();

        int dpi = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            Class<?> c;
            if (Build.VERSION.SDK_INT >= 17) {
                //新版本
                display.getRealMetrics(displayMetrics);
                dpi = displayMetrics.heightPixels;
            } else {
                //反射调方法
                c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, displayMetrics);
                dpi = displayMetrics.heightPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dpi;
    }


    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            // With no activity, the app's own dimension resource is used directly.
            return (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.top_profile_margin_top);

        }
        // Tries the decor view's visible frame first, then the platform dimen, then the app dimen.
        // The decor top can be 0 before the window is laid out or when it draws under the status
        // bar.
        int rect = getStatusHeightByDecor(activity);
        if (rect <= 0) {
            rect = getStatusHeightByDimen(activity);
        }
        if (rect <= 0) {
            return (int) activity.getResources().getDimension(R.dimen.top_profile_margin_top);

        }
        return rect;
    }


    public static int getStatusHeightByDimen(Context context) {
        int result = 0;
        Resources res = context.getResources();
        // Looks up the platform's own dimen by name; the id is 0 when the platform defines none,
        // and the method then returns 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getStatusHeightByDecor(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the window's visible display frame, which is the space taken by the status
        // bar above it.
        return frame.top;
    }

    /**
     * Writes the float into TextView's private shadow radius field by reflection; only the field
     * is written, and no layout or redraw is requested here. If the field lookup fails, the cache
     * stays null and the lookup is retried on the next call.
     */
    public static void applyTextViewPaddingHack(TextView textView, float padding) {
        if (sShadowRadiusField == null) {
            try {
                Field field = TextView.class.getDeclaredField("mShadowRadius");
                field.setAccessible(true);
                sShadowRadiusField = field;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if (sShadowRadiusField == null) {
            return;
        }
        try {
            sShadowRadiusField.set(textView, padding);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏底部虚拟键盘
     *
     * @param window
     */
    public static void hideNavigationBar(Window window) {
        // Starts from the current flags, so flags set elsewhere are kept. Each flag is added only
        // on the API level that defines it.
        int uiOptions = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 14) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= 18) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * 显示错误信息
     *
     * @param e
     */
    public static void showThrowableToast(Throwable e) {
        // Goes through ToastUtil, so the throwable is also logged after the message is shown.
        ToastUtil.showLENGTH_SHORT(e);
    }

    /**
     * Values below 10000 are returned as plain digits. Larger values show ten-thousands with one
     * truncated decimal and a "W" suffix: 123456 gives 12 and (3456/1000)=3, so "12.3W"; 10000
     * gives "1.0W". Negative values pass the first check and print as-is.
     */
    public static String getStandardNumber(long num) {
        if (num < 10000) {
            return num + "";
        }
        return (num / 10000) + "." + (num % 10000 / 1000) + "" + "W";
    }
    /**
     * 判断字符是否全部空格
     * @param str
     * @return
     */
    public static boolean isAllSpace(String str){
        // A null argument throws NullPointerException, and an empty string returns true. Only the
        // ' ' character counts: tabs and newlines make the result false.
        char [] chars = str.toCharArray();
        for (char c : chars) {
            if(c != SPACE){
                return false;
            }
        }
        return true;
    }

    public static boolean hasWindowFocus(Context context) {
        // Unwraps the context to its Activity through ContextCompatExt; a context with no activity
        // behind it reports no focus.
        Activity activity = ContextCompatExt.covertContext2Activity(context);
        if (activity == null) {
            return false;
        }

        return activity.hasWindowFocus();
    }

    /**
     * True when the raw touch Y lies above the view's bottom edge on screen, whatever the X, even
     * above the view's top. For a view at screen y=300 with height 200, the bottom is 500, so
     * rawY=100 returns true.
     */
    public static boolean isEventOnViewIgnoreX(MotionEvent ev, View view) {
        if (ev == null || view == null) {
            return false;
        }
        //判断触点是否落在View上
        int[] localtion = new int[2];
        view.getLocationOnScreen(localtion);
        int bottom = localtion[1] + view.getHeight();
        return ev.getRawY() < bottom;
    }
    public static boolean isEventOnTopOfView(MotionEvent ev, View view) {
        if (ev == null || view == null) {
            return false;
        }

        // Raw screen coordinates are truncated to int before the bounds check.
        return isViewContains(view, (int)ev.getRawX(), (int)ev.getRawY());
    }

    private static boolean isViewContains(View view, int rx, int ry) {
        if (null == view) {
            return false;
        }

        int[] l = new int[2];
        view.getLocationOnScreen(l);
        int x = l[0];
        int y = l[1];
        int w = view.getWidth();
        int h = view.getHeight();

        // The edges are inclusive, so a point exactly at x+w or y+h still counts as inside.
        if (rx < x || rx > x + w || ry < y || ry > y + h) {
            return false;
        }
        return true;
    }
    /**
     * A null context counts as finished. Any non-Activity context, such as the application,
     * returns false; it is not unwrapped here, unlike in hasWindowFocus.
     */
    public static boolean isFinish(Context context){
        if (context == null){
            return true;
        }
        if (context instanceof Activity){
            return isFinish((Activity)context);
        }
        return false;
    }

    public static boolean isFinish(Activity activity) {
        if (activity == null) {
            return true;
        }

        // isDestroyed exists only from API 17, so older versions can check only isFinishing.
        if (Build.VERSION.SDK_INT >= 17) {
            return activity.isDestroyed() || activity.isFinishing();

        } else {
            return activity.isFinishing();
        }

    }

    /**
     * 可一度否可见
     * @param view  监听的view
     * @return
     */
    public static boolean isVisible(View view) {
        return isEqualVisibility(view, View.VISIBLE);
    }
    public static boolean isInvisible(View view) {
        return isEqualVisibility(view, View.INVISIBLE);
    }
    public static boolean isGone(View view) {
        return isEqualVisibility(view, View.GONE);
    }
    /**
     * A null view returns false, so isVisible, isInvisible and isGone are all false for null.
     */
    public static boolean isEqualVisibility(View view, int visibility) {
        if (view == null) {
            return false;
        }
        return view.getVisibility() == visibility;
    }
    public static boolean hasParent(View view) {
        if (view == null) {
            return false;
        }
        return view.getParent() != null;
    }


    /**
     * 触摸点是否在左侧
     * @param ev
     * @return
     */
    public static boolean isLeftEdge(MotionEvent ev){
        if (ev == null){
            return false;
        }
        // The threshold is 50 dp, and getX is relative to the view that received the event. At
        // density 3 the threshold is 150 px, so x=150 is still on the left edge.
        int threshold = UIUtils.dpToPx(50);
                float x = ev.getX();
        return x <= threshold;
    }

    /**
     * @param ev
     * @param width 必须确保view已测量
     * @return
     */
    public static boolean isRightEdge(MotionEvent ev,int width) {
        if (ev == null) {
            return false;
        }
        int threshold = UIUtils.dpToPx(50);
        float x = ev.getX();
        // Strictly greater: with width 1080 and a 150 px threshold, only x above 930 counts.
        return x > width - threshold;
    }
    public static boolean isOrientationPortrait(Context context) {
        Activity activity = ContextCompatExt.covertContext2Activity(context);
        if (activity == null) {
            return false;
        }
        // Without an activity, both this method and isOrientationLandscape return false, because
        // ORIENTATION_UNDEFINED matches neither value.
        return UIUtils.getActivityOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }
    public static boolean isOrientationLandscape(Context context) {
        return UIUtils.getActivityOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }
    //返回Configuration.ORIENTATION_UNDEFINED,ORIENTATION_LANDSCAPE,ORIENTATION_PORTRAIT
    public static int getActivityOrientation(Context context) {
        // The orientation is read from the resolved Activity's current configuration, so it
        // follows rotation.
        Activity activity = ContextCompatExt.covertContext2Activity(context);
        if (activity == null) {
            return Configuration.ORIENTATION_UNDEFINED;
        }

        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        return configuration.orientation;
    }
    public static int getActivityHeight(Context context) {
        Activity activity = ContextCompatExt.covertContext2Activity(context);
        if (activity == null) {
            return 0;
        }

        View decorView = activity.getWindow().getDecorView();
        // Reads the decor view's laid-out height, which is 0 before the first layout pass.
        return decorView.getHeight();
    }

    public static boolean isUIThread(){
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


    /**
     * A timestamp of 0 or less means there was no earlier click. A second click counts only when
     * the gap is above 40 ms and below the system double-tap timeout. With a 300 ms timeout and a
     * first click at 1000, a click at 1200 (200 ms) is a double click and one at 1030 (30 ms) is
     * not.
     */
    public static boolean isDoubleClick(long firstClickTs) {
        if (firstClickTs <= 0) {
            return false;
        }
        long secondClickTs = System.currentTimeMillis();
        long durationMs = secondClickTs - firstClickTs;
        long doubleTouchTimeOut = ViewConfiguration.getDoubleTapTimeout();
        return durationMs < doubleTouchTimeOut && durationMs > 40 ;
    }

    /**
     * Shifts the drawable's bounds by the view's screen position only; padding, scroll and canvas
     * transforms are not applied. The returned Rect is new, and the drawable's bounds are left
     * unchanged.
     */
    public static Rect getDrawableRect(View view, Drawable drawable) {
        if (drawable == null || view == null) {
            return null;
        }
        Rect drawableRect = drawable.getBounds();

        int[] locationOnScreen = new int[2];
        view.getLocationOnScreen(locationOnScreen);
        int xOffset = locationOnScreen[0];
        int yOffset = locationOnScreen[1];

        int left = drawableRect.left + xOffset;
        int top = drawableRect.top + yOffset;
        int right = drawableRect.right + xOffset;
        int bottom = drawableRect.bottom + yOffset;

        return new Rect(left, top, right, bottom);
    }
    /**
     * Height of the navigation bar from the system dimen; 0 when the system names none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isTranslucentNavigation(Window window) {
        boolean navigationIsTranslucent = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reads the window's layout flags rather than its system UI visibility. Below Lollipop
            // the result is always false.
            int systemUiVisibility = window.getAttributes().flags;
            navigationIsTranslucent = (systemUiVisibility & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        }
        return navigationIsTranslucent;
    }

    /**
     * The real display height, read by reflection, minus the height the default display reports to
     * the app. Any reflection failure leaves the result at 0.
     */
    public static int getVirtualBarHeigh(Context context){
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * Measures each child against the layout's already measured size, so the layout must have been
     * measured first. Padding and margins are not subtracted. A fixed size gets an EXACTLY spec,
     * MATCH_PARENT gets EXACTLY at the parent size, and WRAP_CONTENT gets AT_MOST at the parent
     * size.
     */
    public static void measureChildViews(ViewGroup layout){
        int width = layout.getMeasuredWidth();
        int height = layout.getMeasuredHeight();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View childView = layout.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();

            // A width of exactly 0 matches no branch and keeps this 0 value, which is an
            // UNSPECIFIED spec of size 0; the same holds for the height below.
            int childWidthMeasureSpec = 0;
            if (layoutParams.width > 0) {
                childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);

            } else if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

            } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
            }

            int childHeightMeasureSpec = 0;
            if (layoutParams.height > 0) {
                childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);

            } else if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

            } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
            }

            childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }

    /**
     * UNSPECIFIED specs let the view take its desired size; the cached screen sizes are carried in
     * the specs but do not limit the result.
     */
    public static void preMeasureView(View view){
        int widthSpec = View.MeasureSpec.makeMeasureSpec(UIUtils.getScreenWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(UIUtils.getScreenHeight(),  View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }

    public static float getPhysicsScreenSize(){
        // The shorter screen side in dp: 1080 px at density 3 gives 360.
        return getScreenWidth() / sPixelDensity;
    }


    /**
     * Returns (false, text) when the text fits in maxLines. Otherwise the text is cut on the last
     * allowed line and the suffix is appended, returning (true, truncated). maxLines should be at
     * least 1, since lastLineIndex is used as a line index before the try block.
     */
    public static Pair<Boolean,String> truncateText(String text, TextPaint textPaint, int width, int maxLines, String suffix) {
        StaticLayout mStaticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        int lineCount = mStaticLayout.getLineCount();
        if (lineCount <= maxLines) {
            return new Pair<>(false,text);
        }

        int lastLineIndex = maxLines - 1;

        float hintWidth = textPaint.measureText(suffix);
        float pureWidth = mStaticLayout.getLineWidth(lastLineIndex);
        float sumWidth = pureWidth + hintWidth;

        // Ending one character before the line end drops the last character of that line;
        // substring's end index is also exclusive. A last line ending at offset 40 keeps 39
        // characters, followed by the suffix.
        int endIndex = mStaticLayout.getLineEnd(lastLineIndex) - 1;
        if (sumWidth > width) {
            // When the last line plus the suffix is wider than the layout, the cut moves to the
            // character at width minus the suffix width. For example, width 300 with a suffix of
            // 40 cuts at the character nearest x=260.
            float offset = width - hintWidth;
            endIndex = mStaticLayout.getOffsetForHorizontal(lastLineIndex, offset) - 1;
        }

        try {
            String truncated = text.substring(0, endIndex) + suffix;
            return new Pair<>(true,truncated);
        } catch (Exception e){
            // If the computed end index is out of range for substring, the untouched text is
            // returned and marked as not truncated.
            return new Pair<>(false,text);

        }
    }

    /**
     * True for the listed control characters and for the ranges 0x20 to 0xD7FF and 0xE000 to
     * 0xFFFD. It is false for every surrogate value (0xD800 to 0xDFFF), the halves UTF-16 uses to
     * store characters beyond 0xFFFF, and for 0xFFFE and 0xFFFF.
     */
    public static boolean isNotEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}

/*
 * Keeps its own back stack of activity controllers and plays the system's part around each
 * command. Each command acts on the top screen; then settle runs HTTP and the main looper until
 * the app rests, pops finished screens (handing results to screens that asked for them) and opens
 * the screens the app started. Views are looked up inside the window that topWindow picks, by
 * resource entry name or by shown text. frame does what drawing would do: it finishes scrolls and
 * reports web page loads. A command that throws a runtime exception is printed and the loop goes
 * on.
 */
package com.example.jcfactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric (its host here), with the backend stand-in, driven from standard input
 * one command a line: screen, click <id-name>|"<text>", press <id-name>|"<text>" (a long press),
 * type <id-name> <text>, enter <id-name>, turn <wheel number> <shown value>, scroll <id-name>, back, wait,
 * pick <file>..., quit. Started by ./run; not a test. The screen is a phone's (Robolectric's default is
 * 470dp high, where the longer screens leave their lists no room). Between commands it does a phone's part:
 * frames end scrolls (pagers turn their page) and a web page that was asked for reports finished.
 */
@Config(qualifiers = "w360dp-h780dp")
public class Console extends AppTest {
    /**
     * Screens newest first: push and peek work at the head, so top() is the newest. Every entry
     * has been set up, and screens below the top have been paused.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * For a screen started for a result, the intent its opener sent; settle removes the entry when
     * that screen finishes and delivers the result to the screen beneath it.
     */
    private final Map<Activity, Intent> forResult = new HashMap<>();
    /**
     * The last URL reported finished for each WebView, so frame reports a load once; weak keys let
     * a dropped WebView leave the map.
     */
    private final Map<WebView, String> finishedPages = new WeakHashMap<>();
    /**
     * The toast last printed, so screen prints each toast once; a later toast with the same text
     * is not printed either.
     */
    private String shownToast;

    /**
     * Runs the console as a JUnit test so AppRunner sets up Robolectric; the process exits 0 when
     * it passed and 1 otherwise.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Console.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void console() throws Exception {
        System.out.println("backend on " + backend().url());
        // Starts from the app's launcher activity, as a tap on its icon would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // At most three words, so the text given to type keeps its inner spaces: "type name Li
            // Lei" gives words[2] = "Li Lei".
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "screen":
                        screen();
                        break;
                    case "click":
                    case "press":
                        // Both command names have five letters, so substring(5) leaves the key
                        // with its quotes: click "Log in" gives "Log in" in quotes, read as shown
                        // text.
                        click(line.substring(5).trim(), words[0].equals("press"));
                        break;
                    case "turn":
                        turn(Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
                        break;
                    case "scroll":
                        View list = find(words[1]);
                        // A list moves its rows with scrollListBy; any other view scrolls down by
                        // one view height with scrollBy.
                        if (list instanceof AbsListView) {
                            ((AbsListView) list).scrollListBy(list.getHeight());
                        } else {
                            list.scrollBy(0, list.getHeight());
                        }
                        break;
                    case "type":
                        ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        EditText field = (EditText) find(words[1]);
                        // Sends the field's own IME action, or Done when it sets none, so a
                        // listener that waits for, say, Search gets Search.
                        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                        field.onEditorAction(action == 0 ? EditorInfo.IME_ACTION_DONE : action);
                        break;
                    case "back":
                        View window = topWindow();
                        // Back reaches the screen only when no dialog or popup sits above it.
                        if (window == top().getWindow().getDecorView()) {
                            top().onBackPressed();
                        } else {
                            // a dialog or popup closes on the back key
                            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        }
                        break;
                    case "pick":
                        // "pick" has four letters; the rest splits into one path per word, so a
                        // path cannot contain spaces.
                        pick(top(), line.substring(4).trim().split("\\s+"));
                        break;
                    case "wait":
                    // A blank line trims to one empty word; like wait, it only lets the settle
                    // below run.
                    case "":
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("? commands: screen, click, press, type, enter, turn, scroll, back, wait, pick, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            // Runs after every line, handled or failed, so the next command sees the app at rest.
            settle();
        }
    }

    private Activity top() {
        // Throws NullPointerException when the stack is empty, because peek then returns null.
        return stack.peek().get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The old top is paused, not stopped, before the new screen is set up.
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start, resume and visible before settle runs.
        stack.push(Robolectric.buildActivity(type, intent).setup());
        settle();
    }

    /** Runs the app until it rests: HTTP answered, a few frames drawn, screens opened or closed. */
    private void settle() throws ClassNotFoundException {
        // At most 50 rounds, so a screen that keeps moving or keeps opening screens cannot hold
        // the console forever.
        for (int round = 0; round < 50; round++) {
            waitHttp();
            // frames, and the welcome screen's pause
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(round == 0 ? 2100 : 100));
            // While frame still reports movement, the round starts over before finished or started
            // screens are looked at.
            if (!stack.isEmpty() && frame(top().getWindow().getDecorView())) {
                continue;
            }
            boolean resumed = false;
            // Keeps popping, so a screen that finishes on receiving a result is closed in the same
            // round.
            while (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity finished = shadowOf(done.get());
                // The closed screen goes through pause, stop and destroy, in that order.
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    // A result is delivered only if the closed screen had been opened for one; the
                    // map entry is removed either way.
                    Intent request = forResult.remove(done.get());
                    if (request != null) {
                        shadowOf(top()).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
                    }
                    // The screen now on top is resumed after it has received any result.
                    stack.peek().resume();
                    resumed = true;
                }
            }
            // Takes the next pending start; none means the app is at rest, unless a screen has
            // just been resumed.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                // No screens left and nothing to open: the app has closed, and the whole process
                // exits.
                if (stack.isEmpty()) {
                    System.out.println("(the app has closed)");
                    System.exit(0);
                }
                if (resumed) {
                    // the resumed screen's requests are answered before the next command
                    continue;
                }
                return;
            }
            // An intent with no component, such as an implicit view action, gets an empty name and
            // is reported below as opened outside the app.
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            // Only peeked, so the for-result request stays queued unless it matches this start.
            ShadowActivity.IntentForResult request = stack.isEmpty() ? null : shadowOf(top()).peekNextStartedActivityForResult();
            // The picture picker is not opened; its request stays with the screen for a later pick
            // command to answer.
            if (name.startsWith("com.luck.picture")) {
                System.out.println("(picture request: answer with pick <file>...)");
                return;
            }
            // Only classes of the app's package and of com.acker are opened; anything else is
            // printed and dropped, and the next start is looked at.
            if (!name.startsWith(RuntimeEnvironment.getApplication().getPackageName()) && !name.startsWith("com.acker")) {
                System.out.println("(opened outside the app: " + next.getAction() + " " + next.getData() + ")");
                continue;
            }
            // filterEquals compares action, data, type, class and categories but not extras, which
            // pairs this start with the top screen's for-result request.
            if (request != null && request.intent.filterEquals(next)) {
                // Consumes the request so a later start cannot match it again.
                shadowOf(top()).getNextStartedActivityForResult();
                open(next);
                // Keyed by the new top, so that when it finishes its result goes back to the
                // screen that opened it.
                forResult.put(top(), request.intent);
            } else {
                open(next);
            }
        }
    }

    /**
     * What a drawn frame and a web engine do for the screen: scrolls (a pager turning its page) run to
     * their end, and a page asked for with loadUrl reports finished to its WebViewClient, once per load.
     * Whether anything moved or finished.
     */
    private boolean frame(View window) {
        boolean moved = false;
        for (View v : views(window)) {
            int x = v.getScrollX();
            int y = v.getScrollY();
            v.computeScroll();
            v.computeScroll();
            // Any change in scroll position counts as movement, so settle runs another round.
            moved |= x != v.getScrollX() || y != v.getScrollY();
            if (v instanceof WebView) {
                String url = shadowOf((WebView) v).getLastLoadedUrl();
                WebViewClient client = shadowOf((WebView) v).getWebViewClient();
                // Map.put returns the URL reported before, so onPageFinished fires only when the
                // last loaded URL differs from it; loading the same URL twice in a row is reported
                // once.
                if (url != null && client != null && !url.equals(finishedPages.put((WebView) v, url))) {
                    client.onPageFinished((WebView) v, url);
                    moved = true;
                }
            }
        }
        return moved;
    }

    private void screen() throws Exception {
        Activity activity = top();
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        // For fragment screens the header shows the chain of visible fragments, as in "Activity >
        // Outer > Inner".
        if (activity instanceof FragmentActivity) {
            appendFragments(out, ((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
        System.out.println(out);
        // Prints the top window, so an open dialog is printed in place of the screen beneath it.
        print(topWindow(), 1);
        String toast = ShadowToast.getTextOfLatestToast();
        // Prints a toast only when its text differs from the one last printed.
        if (toast != null && !toast.equals(shownToast)) {
            System.out.println("toast: " + toast);
            shownToast = toast;
        }
    }

    private static void appendFragments(StringBuilder out, List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // A fragment counts only when it is shown, its user-visible hint is set and its view
            // is on screen, which leaves out a pager's pages that are not in view.
            if (f.isVisible() && f.getUserVisibleHint() && f.getView().isShown()) {
                out.append(" > ").append(f.getClass().getSimpleName());
                appendFragments(out, f.getChildFragmentManager().getFragments());
            }
        }
    }

    /** The top window of the current screen: its dialogs and popups over it, the latest first. */
    private View topWindow() throws Exception {
        // Windows of this screen carry either this window token or, for popups, the decor view's
        // token.
        Object token = top().getWindow().getAttributes().token;
        // popups shown under a view carry the screen's window token
        Object viewToken = top().getWindow().getDecorView().getWindowToken();
        // Reads the hidden WindowManagerGlobal by reflection; mViews and mParams are parallel
        // lists, so index i in one matches index i in the other.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        List<?> roots = (List<?>) field(global, instance, "mViews");
        List<?> params = (List<?>) field(global, instance, "mParams");
        View top = null;
        int topType = -1;
        for (int i = 0; i < roots.size(); i++) {
            View root = (View) roots.get(i);
            WindowManager.LayoutParams param = (WindowManager.LayoutParams) params.get(i);
            int type = param.type;
            // Among visible, attached windows of this screen, the highest type wins; on equal
            // types the later root wins because of >=, so the newest dialog comes first.
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow() && type >= topType && (param.token == token || param.token == viewToken)) {
                top = root;
                topType = type;
            }
        }
        if (top == null) {
            // Thrown when the screen has no attached, visible window, for example before it is
            // shown.
            throw new IllegalStateException("no window");
        }
        return top;
    }

    private static Object field(Class<?> type, Object instance, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(instance);
    }

    private static void print(View view, int depth) {
        // A hidden view and everything under it are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // Only ids above 0x7f000000, the app package's own resources, get a name; framework ids
        // are skipped.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            line.append(view.getResources().getResourceEntryName(view.getId())).append(' ');
        }
        boolean listLike = view instanceof AdapterView || view instanceof ViewPager
                || view.getClass().getSimpleName().matches("RecyclerView|TabLayout");
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append('"').append(text.getText()).append('"');
            if (text.getText().length() == 0 && text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            // getValue minus getMinValue indexes the list that values builds: with min 1 and value
            // 3 the label at index 2 is printed.
            line.append("wheel \"").append(values(wheel).get(wheel.getValue() - wheel.getMinValue())).append('"');
        }
        // && binds tighter than ||, so this marks a checked Checkable or any selected view.
        if (view instanceof Checkable && ((Checkable) view).isChecked() || view.isSelected()) {
            line.append(" [checked]");
        }
        // A view with no id, text or state and no list role prints nothing, and its children keep
        // its depth, so plain layout containers drop out of the tree.
        boolean shown = line.length() > 0 || listLike;
        if (shown) {
            StringBuilder indent = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                indent.append("  ");
            }
            System.out.println(indent + view.getClass().getSimpleName() + " " + line);
        }
        // A wheel's inner views are not walked, since its value is already on its own line.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager shows only its current page
                if (view instanceof ViewPager && child.getLeft() != view.getScrollX()) {
                    continue;
                }
                // Children of a printed view indent one level further.
                print(child, shown ? depth + 1 : depth);
            }
        }
    }

    private View find(String key) throws Exception {
        // A key in double quotes is matched against shown text with its quotes stripped; any other
        // key is an id name.
        String wanted = key.startsWith("\"") ? key.replaceAll("^\"|\"$", "") : null;
        View view = find(topWindow(), key, wanted);
        if (view == null) {
            throw new IllegalArgumentException("no view " + key + " on this screen");
        }
        return view;
    }

    private static View find(View view, String id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Text matches exactly and only on TextViews, buttons included; the id match uses the same
        // app-resource rule as print.
        boolean match = text == null
                ? view.getId() > 0x7f000000 && view.getResources().getResourceEntryName(view.getId()).equals(id)
                : view instanceof TextView && text.equals(((TextView) view).getText().toString());
        if (match) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // As in print, only the pager's current page is searched; the first match in
                // depth-first child order wins.
                if (view instanceof ViewPager && group.getChildAt(i).getLeft() != view.getScrollX()) {
                    continue;
                }
                View found = find(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks (or long-presses) the nearest clickable view holding that id or text, or the list row holding it.
     * Where a click does nothing (a view that acts on touches only), taps it as a finger does.
     */
    private void click(String key, boolean longPress) throws Exception {
        // Walks up from the found view, so a label inside a clickable row or button clicks that
        // container.
        for (View v = find(key); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (longPress ? v.isLongClickable() : v.isClickable()) {
                if (longPress) {
                    v.performLongClick();
                    return;
                }
                // The checked state is read before the click, so a Checkable that toggled counts
                // as having reacted even when performClick returns false.
                boolean checked = v instanceof Checkable && ((Checkable) v).isChecked();
                // Falls back to a down-and-up touch at the view's centre only when performClick
                // reports no listener and the checked state did not change.
                if (!v.performClick() && checked == (v instanceof Checkable && ((Checkable) v).isChecked())) {
                    long now = SystemClock.uptimeMillis();
                    v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
                    v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
                }
                return;
            }
            // A list row is not clickable itself, so the list's item click fires with the row's
            // position and id.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                if (!longPress) {
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                }
                return;
            }
        }
        // Reached when no view from the match up to the root takes the click.
        throw new IllegalArgumentException(key + (longPress ? " takes no long press" : " is not clickable"));
    }

    /** Turns the shown wheel with that number (1 for the first) to the value it lists, telling its listener as a flick does. */
    private void turn(int number, String value) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views(topWindow())) {
            // Only wheels shown now are counted, so number 1 is the first shown wheel in tree
            // order.
            if (v instanceof NumberPicker && v.isShown()) {
                wheels.add((NumberPicker) v);
            }
        }
        // A number beyond the shown wheels throws IndexOutOfBoundsException, which the command
        // loop prints.
        NumberPicker wheel = wheels.get(number - 1);
        List<String> values = values(wheel);
        if (!values.contains(value)) {
            throw new IllegalArgumentException("wheel " + number + " lists " + values);
        }
        int old = wheel.getValue();
        // Maps the label back to a wheel value: with min 1 and values [a, b, c], "c" gives
        // setValue(3).
        wheel.setValue(wheel.getMinValue() + values.indexOf(value));
        // NumberPicker.setValue does not notify the listener, so it is called by hand with the old
        // and the new value.
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        }
    }

    /** The values a wheel lists, as it shows them. */
    private static List<String> values(NumberPicker wheel) {
        List<String> values = new ArrayList<>();
        for (int i = wheel.getMinValue(); i <= wheel.getMaxValue(); i++) {
            // A wheel without displayed values shows its numbers, so those are listed as text;
            // otherwise index i minus min picks the label.
            values.add(wheel.getDisplayedValues() == null ? String.valueOf(i) : wheel.getDisplayedValues()[i - wheel.getMinValue()]);
        }
        return values;
    }
}

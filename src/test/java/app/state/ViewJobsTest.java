/*
 * Tests view-related runner kinds against views attached to an activity: sheet settling,
 * drag-helper idling and list auto-scroll. It also covers end icon clicks, drawable fades,
 * drop-down hover, the search keyboard, the toolbar overflow, scrollbar fade-out, recycler pending
 * animations and staggered-grid gap checks. Jobs are posted on the main looper, and idle() moves
 * its clock forward so reposted frames and animations can run.
 */
package app.state;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import autoscroll.AutoScroller;
import drag.DragHelper;
import drawables.ContainerDrawable;
import recycler.*;
import widgets.DropDownList;
import widgets.MenuPresenter;

public class ViewJobsTest extends JobTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Adds a 100x100 view to the activity's content so it is attached to a window and can post to
     * the main looper.
     */
    View attached() {
        View view = new View(activity);
        activity.addContentView(view, new ViewGroup.LayoutParams(100, 100));
        return view;
    }

    @Test
    public void sheetSettles() {
        View sheet = attached();
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // Starts in state 2 with a scroll from 0 to 300 over 100 ms in progress.
        behavior.state = 2;
        behavior.dragHelper = new DragHelper(sheet);
        behavior.dragHelper.scroller.startScroll(0, 0, 0, 300, 100);
        behavior.dragHelper.setDragState(2);
        SettleTracker tracker = new SettleTracker(behavior, sheet);
        // Settling to 3 should leave the sheet at the scroller's final top of 300, with state 3
        // once the looper idles.
        tracker.settleTo(3);
        idle(0);
        assertEquals(3, behavior.state);
        assertEquals(300, sheet.getTop());
    }

    @Test
    public void dragHelperGoesIdle() {
        DragHelper helper = new DragHelper(attached());
        // In state 2 with no scroll running, continueSettling reports false, and the helper is
        // back at state 0 after idling.
        helper.setDragState(2);
        assertFalse(helper.continueSettling());
        idle(0);
        assertEquals(0, helper.dragState);
    }

    @Test
    public void listAutoScrolls() {
        int[] cancels = {0};
        ListView list = new ListView(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Counts cancel events, so the test can check that exactly one is sent.
                cancels[0] += event.getAction() == MotionEvent.ACTION_CANCEL ? 1 : 0;
                return super.onTouchEvent(event);
            }
        };
        // 100 items give the list room to scroll.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "item")));
        activity.setContentView(list);
        idle(0);
        AutoScroller scroller = new AutoScroller(list);
        // needsCancel asks the scroller to send one cancel event to the list.
        scroller.animating = scroller.needsCancel = true;
        long now = SystemClock.uptimeMillis();
        autoscroll.ScrollRamp ramp = scroller.ramp;
        // The ramp began now and stops 200 ms later at value 0.5, with 400 ms ramp-up and
        // ramp-down and a downward velocity of 2.
        ramp.startTime = ramp.lastTime = now;
        ramp.stopTime = now + 200;
        ramp.stopValue = 0.5f;
        ramp.rampUpDuration = ramp.rampDownDuration = 400;
        ramp.velocityY = 2;
        list.postOnAnimation(new TaskRunner(2, scroller));
        idle(0);
        assertFalse(scroller.animating);
        assertEquals(1, cancels[0]);
        // After the frame, the list has moved down, so it can now scroll back up, and animation
        // has stopped.
        assertTrue(list.canScrollList(-1));

        scroller.animating = true;
        // Zero stop and last times with animating still true make the test expect a
        // RuntimeException when the job runs.
        ramp.stopTime = 0;
        ramp.lastTime = 0;
        assertThrows(RuntimeException.class, new TaskRunner(2, scroller)::run);
    }

    @Test
    public void endIconClicked() {
        TextInputLayout layout = new TextInputLayout(activity);
        boolean[] clicked = {false};
        layout.endLayout.endIconView.setOnClickListener(v -> clicked[0] = true);
        // Kind 5 should click the end icon, which fires the listener set above.
        post(new TaskRunner(5, layout));
        assertTrue(clicked[0]);
    }

    @Test
    public void drawableFadesIn() {
        ContainerDrawable drawable = new ContainerDrawable();
        drawable.child = new ColorDrawable(Color.RED);
        // A 100 ms fade ending 100 ms from now: alpha starts at 0, lies strictly between 0 and 255
        // at 50 ms, and is 255 after 150 ms in total.
        drawable.fadeDuration = 100;
        attached().setBackground(drawable);
        drawable.fadeEnd = SystemClock.uptimeMillis() + 100;
        post(new TaskRunner(16, drawable));
        assertEquals(0, drawable.child.getAlpha());
        idle(50);
        assertTrue(drawable.child.getAlpha() > 0 && drawable.child.getAlpha() < 255);
        idle(100);
        assertEquals(255, drawable.child.getAlpha());
    }

    @Test
    public void hoverResolved() {
        DropDownList list = new DropDownList(activity);
        // A hover is pending, so drawable-state changes are held back until kind 17 clears it.
        list.hoverRunnable = () -> {};
        post(new TaskRunner(17, list));
        assertNull(list.hoverRunnable);
    }

    @Test
    public void searchShowsKeyboard() {
        SearchView.SearchAutoComplete field = new SearchView.SearchAutoComplete(activity);
        // The pending flag should make kind 18 show the soft keyboard and then clear the flag.
        field.showSoftInputPending = true;
        post(new TaskRunner(18, field));
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        assertFalse(field.showSoftInputPending);
    }

    @Test
    public void toolbarShowsOverflow() {
        Toolbar toolbar = new Toolbar();
        toolbar.menuView = new ActionMenuView();
        toolbar.menuView.presenter = new MenuPresenter(activity, attached());
        // One visible item, so showOverflowMenu shows the popup instead of returning false.
        toolbar.menuView.presenter.popup.getMenu().add("Settings");
        post(new TaskRunner(19, toolbar));
        assertSame(toolbar.menuView.presenter.popup, ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void scrollbarFadesOut() {
        ScrollbarFader fader = new ScrollbarFader();
        fader.animationState = 2;
        // Fraction 0.6 on a 0-to-1 animator shows 0.6.
        fader.animator.setCurrentFraction(0.6f);
        float shown = (Float) fader.animator.getAnimatedValue();
        post(new TaskRunner(20, fader));
        // Kind 20 moves the state from 2 to 3 and leaves the animator reading 0.
        assertEquals(3, fader.animationState);
        assertEquals(0f, (Float) fader.animator.getAnimatedValue(), 0f);
        // Fraction 0 now yields the earlier 0.6, so the fade was set to start from the value that
        // was visible.
        fader.animator.setCurrentFraction(0);
        assertEquals(shown, (Float) fader.animator.getAnimatedValue(), 0.001f);

        ScrollbarFader hidden = new ScrollbarFader();
        // A fresh fader in state 0 stays in state 0, and its animator is never started.
        post(new TaskRunner(20, hidden));
        assertEquals(0, hidden.animationState);
        assertFalse(hidden.animator.isStarted());
    }

    @Test
    public void pendingAnimationsRun() {
        ListItemAnimator animator = new ListItemAnimator();
        // Each duration is 100 ms; the moved view starts 40 px off, and the other two views start
        // fully transparent.
        animator.moveDuration = animator.changeDuration = animator.addDuration = 100;
        RecyclerView recycler = new RecyclerView();
        recycler.itemAnimator = animator;
        View moved = attached(), changed = attached(), added = attached();
        moved.setTranslationY(40);
        changed.setAlpha(0);
        added.setAlpha(0);
        animator.pendingMoves.add(new ItemMove(new ItemHolder(moved)));
        animator.pendingChanges.add(new ItemChange(new ItemHolder(changed)));
        // One run clears every move and change list, returns the moved view to 0 translation and
        // makes the changed view opaque.
        post(new TaskRunner(21, recycler));
        assertTrue(animator.pendingMoves.isEmpty() && animator.movesList.isEmpty() && animator.changesList.isEmpty());
        assertEquals(0f, moved.getTranslationY(), 0f);
        assertEquals(1f, changed.getAlpha(), 0f);

        // The addition is queued only after the first run, so the second run has to handle it on
        // its own.
        animator.pendingAdditions.add(new ItemHolder(added));
        post(new TaskRunner(21, recycler));
        assertEquals(1f, added.getAlpha(), 0f);
        assertTrue(animator.pendingAdditions.isEmpty() && animator.additionsList.isEmpty());
    }

    @Test
    public void gapCheckRuns() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager();
        // Kind 22 runs the pending gap check and clears the flag.
        manager.gapPending = true;
        post(new TaskRunner(22, manager));
        assertFalse(manager.gapPending);
    }
}

/*
 * Tests the profile screen against ServerFixture's server. start stores a server user in
 * UserConfig with a chosen badge and launches LaunchActivity, either plainly or with extras that
 * open a given profile; openOwnProfile then goes through "My profile". Tests read the screen's
 * list through its adapter's view types and check counters, the editor round trip, sign-out, the
 * badge sheet and picture viewer, admin menu actions, what another user sees, and removal of
 * deleted projects. Menu items are reached by view ids 0, 1 and 2, and popup items by ids 0 and 5.
 */
package in.syrevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;

import in.syrevex.app.ui.AboutBadgesBottomdialogFragment;
import in.syrevex.app.ui.ProfileActivity2;
import in.syrevex.app.utils.NotificationCenter;
import in.syrevex.app.utils.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivity2Test extends ServerFixture {

    private void start(String uid, String badge, Intent intent) {
        // Copies the record, so overriding the badge changes only what the app stores, not the
        // server's user.
        HashMap<String, String> user = new HashMap<>(server.user(uid));
        user.put("badge", badge);
        // The badge sets the signed-in role by UserConfig.User's thresholds: 0 is USER, 15 BETA
        // TESTER and 50 ADMIN.
        UserConfig.getInstance().saveAccount(user, user.get("password"));
        activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    private void openOwnProfile(String uid, String badge) {
        start(uid, badge, new Intent());
        Ui.click(root(), "My profile");
        waitText(server.user(uid).get("name"));
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private void waitText(String text) {
        // The profile asks the server 50 ms after it is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Ui.waitFor(() -> Ui.findText(root(), text) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ArrayList<Integer> types() {
        // The list is the first child of listview_container; its adapter's view types, in order,
        // sum up which rows the profile built.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.listview_container)).getChildAt(0);
        ArrayList<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void ownProfileShowsDetailsCountersAndCategories() {
        openOwnProfile("1", "0");
        assertNotNull(Ui.findText(root(), "I make small apps."));
        assertEquals(Arrays.asList("58", "6", "191"), Arrays.asList(text(R.id.txt_likes), text(R.id.txt_projects), text(R.id.txt_downloads)));
        // Badge 0 has one type-7 row, which the badge-15 test below lacks.
        assertEquals(Arrays.asList(5, 6, 6, 7, 6, 8), types());
        for (String name : new String[]{"Most liked project", "Private projects", "Verified", "Advertisement", "Editor's choice", "All projects", "Secret Notes", "Quiz Game"}) {
            waitText(name);
        }
    }

    @Test
    public void noAdRowFromBadge15() {
        openOwnProfile("1", "15");
        // Badge 15 drops the single type-7 row and leaves the other rows in the same order.
        assertEquals(Arrays.asList(5, 6, 6, 6, 8), types());
    }

    @Test
    public void editorChangesNameBioAndPicture() throws Exception {
        openOwnProfile("1", "0");
        // View id 1 opens the editor here; pressed again below, it saves.
        activity.findViewById(1).performClick();
        ((EditText) activity.findViewById(R.id.edittext_name)).setText("Plain Maker");
        ((EditText) activity.findViewById(R.id.edittext_bio)).setText("Apps and games.");
        File png = File.createTempFile("pic", ".png");
        // An 8 by 6 all-red PNG drawn with AWT, so the upload can be checked byte for byte and the
        // viewer by pixel colour.
        BufferedImage red = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = red.getGraphics();
        graphics.setColor(java.awt.Color.RED);
        graphics.fillRect(0, 0, 8, 6);
        ImageIO.write(red, "png", png);
        activity.findViewById(R.id.profile).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // Hands the file back as the picker's result, as if the user had chosen it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ImageView picture = activity.findViewById(R.id.profile);
        Ui.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);

        activity.findViewById(1).performClick();
        Ui.waitFor(() -> activity.getActionBarLayout().getLastFragment() instanceof ProfileActivity2);
        assertNotNull(Ui.findText(root(), "Plain Maker"));
        assertNotNull(Ui.findText(root(), "Apps and games."));
        // Saving reached both the server and the local account: bio, name and picture path all
        // match.
        assertEquals("Apps and games.", server.user("1").get("about"));
        assertEquals("Plain Maker", UserConfig.getInstance().getName());
        String path = server.user("1").get("profilepic");
        // The server holds exactly the PNG's bytes under the path it recorded, and UserConfig
        // keeps the full address, the base URL plus that path.
        assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), server.files().get(path)));
        assertEquals(server.baseUrl() + path, UserConfig.getInstance().getProfileUrl());
        ImageView profile = activity.findViewById(R.id.img_profile);
        Ui.waitFor(() -> profile.getDrawable() instanceof BitmapDrawable);

        // The picture's one address now holds the new picture, which the viewer shows.
        profile.performClick();
        ImageView viewer = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        Ui.waitFor(() -> viewer.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) viewer.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void signOutReturnsToSignIn() {
        openOwnProfile("1", "0");
        // View id 2 asks to sign out, and the dialog's "SIGN OUT" confirms it.
        activity.findViewById(2).performClick();
        Ui.click(dialogRoot(), "SIGN OUT");
        assertEquals(1, activity.getActionBarLayout().fragmentsStack.size());
        assertTrue(activity.getActionBarLayout().getLastFragment().getClass().getName().endsWith("LoginActivity"));
        // A stack of one LoginActivity and no stored "id" show that clear removed the account.
        assertFalse(UserConfig.getInstance().isLoggedIn());
    }

    @Test
    public void badgeOpensSheetAndPictureOpensViewer() {
        // User "2" with badge 50 (ADMIN), so the badge mark is shown and can be clicked.
        openOwnProfile("2", "50");
        activity.findViewById(R.id.profile_badge).performClick();
        Ui.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("badges") instanceof AboutBadgesBottomdialogFragment);
        assertNotNull(Ui.findText(dialogRoot(), "Badges"));
        activity.findViewById(R.id.img_profile).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The viewer is a plain Dialog, not a subclass of it.
        assertEquals(Dialog.class, viewer.getClass());
        assertTrue(viewer.isShowing());
    }

    @Test
    public void adminBansUserAndSetsBadge() {
        // The "profile" and uid extras open user 1's profile directly while admin user 2 is signed
        // in.
        start("2", "50", new Intent().putExtra("fragment", "profile").putExtra("uid", 1));
        waitText("Plain User");
        activity.findViewById(0).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Popup item 0 opens the ban dialog, whose text field takes the reason.
        popup.getMenu().performIdentifierAction(0, 0);
        ((EditText) dialogRoot().findViewById(R.id.workaround_edittext)).setText("Spam");
        Ui.click(dialogRoot(), "BAN");
        Ui.waitFor(() -> Ui.findText(dialogRoot(), "Plain User has been banned") != null);
        assertEquals("Spam", server.user("1").get("ban_reason"));

        // Popup item 5 opens the badge picker; choosing VIP stores 30, VIP's lowest threshold in
        // UserConfig.User.
        popup.getMenu().performIdentifierAction(5, 0);
        Ui.click(dialogRoot(), "VIP");
        Ui.waitFor(() -> Ui.findText(dialogRoot(), "Badge has been changed.") != null);
        assertEquals("30", server.user("1").get("badge"));
        // Badge 30 is above the plain level, so the mark stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_badge).getVisibility());
    }

    @Test
    public void adminSetsTheBadgeOfAProfileOpenedByName() {
        start("2", "50", new Intent());
        // Opened by name rather than by id; the badge change must still reach user 1.
        activity.getActionBarLayout().presentFragment(ProfileActivity2.newInstance("Plain User"), false);
        waitText("Plain User");
        activity.findViewById(0).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(5, 0);
        Ui.click(dialogRoot(), "VIP");
        Ui.waitFor(() -> Ui.findText(dialogRoot(), "Badge has been changed.") != null);
        assertEquals("30", server.user("1").get("badge"));
    }

    @Test
    public void notificationExtrasOpenThatUserWithoutAdminItems() {
        start("1", "0", new Intent().putExtra("fragment", "profile").putExtra("uid", 2));
        waitText("Admin User");
        // A plain viewer of another user's profile gets only two rows and none of the menu views
        // 0, 1 or 2.
        assertEquals(Arrays.asList(6, 8), types());
        assertNull(activity.findViewById(0));
        assertNull(activity.findViewById(1));
        assertNull(activity.findViewById(2));
    }

    @Test
    public void deletedProjectLeavesTheLists() {
        openOwnProfile("1", "0");
        waitText("Weather Now");
        // Deleting project 3 removes "Weather Now" and the "Editor's choice" heading with it.
        NotificationCenter.getInstance().postNotificationName(NotificationCenter.needDeleteProject, 3);
        Ui.waitFor(() -> Ui.findText(root(), "Weather Now") == null);
        assertNull(Ui.findText(root(), "Editor's choice"));
        NotificationCenter.getInstance().postNotificationName(NotificationCenter.needDeleteProject, 6);
        Ui.waitFor(() -> Ui.findText(root(), "Quiz Game") == null);
        // A second delete removes "Quiz Game", and the first removal stays in place.
        assertNull(Ui.findText(root(), "Weather Now"));
    }
}

/*
 * Robolectric tests that start MainActivity and drive it through its views, checking the player
 * bar, the shadow MediaPlayer's state and data source, toasts, logs and notifications. Time moves
 * only through idleFor, which runs the main looper forward, so preparing, playing, completing and
 * the one-second time reports all happen in simulated milliseconds. Before each test, a create
 * listener captures the shadow of the player that JcPlayerView makes, and each lesson's URL gets
 * media info registered.
 */
package com.seldalio.santri.pesisir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seldalio.santri.jcplayer.model.JcAudio;
import com.seldalio.santri.jcplayer.view.JcPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Runs each job of the app from MainActivity as it starts from the manifest. Every lesson streams
 * as a ten-second MediaInfo of Robolectric's MediaPlayer stand-in, unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Ten seconds in milliseconds; idleFor(DURATION) after a start is enough to finish a lesson.
	 */
	private static final int DURATION = 10000;

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private RecyclerView recyclerView;
	private JcPlayerView player;
	private List<JcAudio> playlist;
	private ShadowMediaPlayer mediaPlayer;

	@Before
	public void startMainActivity() {
		// Must be set before setup, because the player is created while the activity inflates its
		// layout.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> mediaPlayer = shadow);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		recyclerView = activity.findViewById(R.id.recyclerView);
		player = activity.findViewById(R.id.jcplayer);
		playlist = player.getMyPlaylist();
		for (JcAudio jcAudio : playlist) {
			// Gives each path a length of ten seconds and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(source(jcAudio), new MediaInfo(DURATION, 0));
		}
	}

	@Test
	public void startsWithTheLessonsInOrderTheBannerAndThePlayer() {
		assertEquals("Santri Pesisir", activity.getSupportActionBar().getTitle());
		assertTrue(activity.findViewById(R.id.adView).isShown());
		assertTrue(player.isShown());
		assertEquals(99, recyclerView.getAdapter().getItemCount());
		for (int i = 0; i < 99; i++) {
			assertEquals("Pengajian Al-Seldalio " + (i + 1), playlist.get(i).getTitle());
		}
		assertEquals("Pengajian Al-Seldalio 1", rowTitle(0));
		recyclerView.scrollToPosition(98);
		// Rows are bound only once on screen, so the test scrolls and lets layout run before
		// reading row 98.
		idleFor(0);
		assertEquals("Pengajian Al-Seldalio 99", rowTitle(98));
	}

	@Test
	public void tappingARowPlaysThatLesson() {
		row(2).performClick();
		// Even idleFor(0) runs the messages already due, which include the undelayed preparation
		// and the start.
		idleFor(0);

		assertEquals("Pengajian Al-Seldalio 3", playerTitle());
		assertEquals(source(playlist.get(2)), mediaPlayer.getDataSource());
		assertEquals(State.STARTED, mediaPlayer.getState());
	}

	@Test
	public void playButtonPausesAndContinuesAndTheNextLessonFollows() {
		row(0).performClick();
		// One second of playback, so the pause lands in the middle of the lesson.
		idleFor(1000);
		ImageButton btnPlay = player.findViewById(R.id.btnPlay);

		btnPlay.performClick();
		assertEquals(State.PAUSED, mediaPlayer.getState());
		assertEquals(android.R.drawable.ic_media_play, shadowOf(btnPlay.getDrawable()).getCreatedFromResId());
		// A paused lesson must not advance: ten seconds later the title is unchanged.
		idleFor(DURATION);
		assertEquals("Pengajian Al-Seldalio 1", playerTitle());

		btnPlay.performClick();
		assertEquals(State.STARTED, mediaPlayer.getState());
		assertEquals(android.R.drawable.ic_media_pause, shadowOf(btnPlay.getDrawable()).getCreatedFromResId());
		// About nine seconds of the lesson remained, so this passes its completion and the next
		// lesson starts by itself.
		idleFor(DURATION);
		assertEquals("Pengajian Al-Seldalio 2", playerTitle());
		assertEquals(source(playlist.get(1)), mediaPlayer.getDataSource());
		assertEquals(State.STARTED, mediaPlayer.getState());
	}

	@Test
	public void playButtonStartsTheFirstLessonAndTheLastLessonHasNoNext() {
		player.findViewById(R.id.btnPlay).performClick();
		idleFor(0);
		assertEquals("Pengajian Al-Seldalio 1", playerTitle());

		recyclerView.scrollToPosition(98);
		idleFor(0);
		row(98).performClick();
		// Eleven seconds cover the whole ten-second lesson, and since lesson 99 is the last, none
		// follows it.
		idleFor(DURATION + 1000);
		assertEquals("Pengajian Al-Seldalio 99", playerTitle());
		assertEquals(State.PLAYBACK_COMPLETED, mediaPlayer.getState());
	}

	@Test
	public void progressIsLoggedAndShownOnThePlayingRowAlone() {
		row(1).performClick();
		// Half of DURATION, so the progress should be near 50; the range from 40 to 60 allows for
		// the one-second report steps.
		idleFor(DURATION / 2);

		int progress = ((ProgressBar) row(1).findViewById(R.id.progressBar)).getProgress();
		assertTrue("progress " + progress, progress >= 40 && progress <= 60);
		assertEquals(0, ((ProgressBar) row(0).findViewById(R.id.progressBar)).getProgress());
		assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
				.anyMatch(log -> log.msg.startsWith("Song duration = " + DURATION)));
	}

	@Test
	public void deletingARowRemovesThatLessonAndLaterTapsReachTheRightRows() {
		row(1).findViewById(R.id.btnDelete).performClick();
		// Lets the removal and the relayout finish before rows are read.
		idleFor(1000);

		assertEquals("Delete song at position 1", ShadowToast.getTextOfLatestToast());
		assertEquals(98, playlist.size());
		assertEquals(98, recyclerView.getAdapter().getItemCount());
		// The former third lesson now sits at position 1, in both the list and the adapter.
		assertEquals("Pengajian Al-Seldalio 3", rowTitle(1));
		assertEquals("Pengajian Al-Seldalio 3", playlist.get(1).getTitle());

		// The shifted row must play its new lesson, which shows that taps use the row's current
		// position.
		row(1).performClick();
		idleFor(0);
		assertEquals("Pengajian Al-Seldalio 3", playerTitle());
	}

	@Test
	public void aRejectedPathIsReportedAndNotPlayed() {
		// Both paths fail the check: the first is not http or https, and the second has a space in
		// its host.
		for (String path : new String[] {"ftp://archive.org/lesson.mp3", "https://no host/lesson.mp3"}) {
			playlist.set(0, JcAudio.createFromURL("Rusak", path));
			row(0).performClick();
			idleFor(0);

			assertEquals(path + " with problems", ShadowToast.getTextOfLatestToast());
			// The player was never handed a source, so it stays idle and the bar keeps an empty
			// title.
			assertEquals(State.IDLE, mediaPlayer.getState());
			assertEquals("", playerTitle());
		}
	}

	@Test
	public void streamAndMediaPlayerErrorsAreShownLong() {
		// Makes setDataSource throw for the first lesson's path, which reaches the listener as a
		// Cannot open error.
		ShadowMediaPlayer.addException(source(playlist.get(0)), new IOException("unreachable"));
		row(0).performClick();
		idleFor(0);
		assertEquals("Cannot open " + playlist.get(0).getPath(), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

		MediaInfo failing = new MediaInfo(DURATION, 0);
		// Schedules an error one second into the second lesson; idleFor(2000) passes that point.
		failing.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
		ShadowMediaPlayer.addMediaInfo(source(playlist.get(1)), failing);
		row(1).performClick();
		idleFor(2000);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()
				.startsWith("Cannot play " + playlist.get(1).getPath() + ": media player error"));
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void leavingTheScreenPostsOneNotificationNamingTheLesson() {
		row(2).performClick();
		idleFor(0);

		controller.pause().stop();

		List<Notification> notifications = shadowOf(notificationManager()).getAllNotifications();
		assertEquals(1, notifications.size());
		assertEquals("Santri Pesisir", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Pengajian Al-Seldalio 3",
				notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void destroyingTheScreenReleasesThePlayer() {
		row(0).performClick();
		idleFor(1000);

		controller.pause().stop().destroy();
		// Logs are cleared after destroy, so three more seconds show that nothing more is logged
		// once the player is released.
		ShadowLog.clear();
		idleFor(3000);

		// END is the shadow player's state after release.
		assertEquals(State.END, mediaPlayer.getState());
		assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
		assertTrue(ShadowLog.getLogsForTag("MainActivity").isEmpty());
	}

	private View row(int position) {
		// Gives null, and so a NullPointerException, for a position that is not bound on screen.
		return recyclerView.findViewHolderForAdapterPosition(position).itemView;
	}

	private String rowTitle(int position) {
		return ((TextView) row(position).findViewById(R.id.audioTitle)).getText().toString();
	}

	private String playerTitle() {
		return ((TextView) player.findViewById(R.id.txtCurrentMusic)).getText().toString();
	}

	private NotificationManager notificationManager() {
		return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static DataSource source(JcAudio jcAudio) {
		// Builds the key that the shadow player matches against the URL given to setDataSource.
		return DataSource.toDataSource(jcAudio.getPath());
	}

	private static void idleFor(long millis) {
		// Advances the main looper's clock and runs, in order, every message due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}

/*
 * Drives one MediaPlayer from a playlist it shares with its caller. playAudio checks a path,
 * resets the player and prepares it asynchronously; onPrepared starts playback and onCompletion
 * moves on to the next list entry. The playing and paused flags decide what the button does next.
 * While playing, a runnable posted on the view's own handler reports the position every second.
 * initPlaylist must run before any play, press or callback, because listener and playlist are used
 * without checks, and after kill the player cannot be used again.
 */
package com.seldalio.santri.jcplayer.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldalio.santri.jcplayer.JcPlayerManagerListener;
import com.seldalio.santri.jcplayer.general.JcStatus;
import com.seldalio.santri.jcplayer.general.errors.OnInvalidPathListener;
import com.seldalio.santri.jcplayer.model.JcAudio;
import com.seldalio.santri.pesisir.R;

import java.io.IOException;
import java.util.List;

/**
 * The player bar: the current lesson's title and a play/pause button. It streams the lessons of its
 * playlist through a MediaPlayer and reports each event to the listener given with the playlist.
 */
public class JcPlayerView extends LinearLayout implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	/**
	 * Notification channel ID; on Android O and later the channel is created before each post.
	 */
	private static final String CHANNEL_ID = "jcplayer";
	/**
	 * Shared by notify and cancel, so kill removes what createNotification posted.
	 */
	private static final int NOTIFICATION_ID = 1;
	/**
	 * In milliseconds, as postDelayed takes it.
	 */
	private static final long TIME_REPORT_INTERVAL = 1000;

	private final TextView txtCurrentMusic;
	private final ImageButton btnPlay;
	/**
	 * One instance for the view's whole life: playAudio resets it instead of making a new one, and
	 * kill releases it.
	 */
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private final NotificationManager notificationManager;

	/**
	 * Reports the time once, then again every interval until removed.
	 */
	private final Runnable timeReport = new Runnable() {
		@Override
		public void run() {
			listener.onTimeChanged(getStatus());
			// Reschedules itself, so the chain goes on until setPlaying removes it.
			postDelayed(this, TIME_REPORT_INTERVAL);
		}
	};

	private List<JcAudio> playlist;
	private JcPlayerManagerListener listener;
	private OnInvalidPathListener invalidPathListener;
	/**
	 * Set only after a path passes the check, so it names the lesson last handed to the media
	 * player; it is null until then.
	 */
	private JcAudio currentAudio;
	/**
	 * At most one of these flags is true: setPlaying clears paused, and only the pause branch of
	 * togglePlay sets paused, after playing has been cleared.
	 */
	private boolean playing;
	private boolean paused;

	public JcPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_jcplayer, this);
		txtCurrentMusic = findViewById(R.id.txtCurrentMusic);
		btnPlay = findViewById(R.id.btnPlay);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				togglePlay();
			}
		});
		// The view itself handles the player's prepare, completion and error events.
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Plays from this very list, not a copy. The one listener hears both the player's events and
	 * the paths it rejects.
	 */
	public <L extends JcPlayerManagerListener & OnInvalidPathListener> void initPlaylist(List<JcAudio> playlist,
			L listener) {
		this.playlist = playlist;
		this.listener = listener;
		// The same object is kept twice, once under each type, so either can be called without a
		// cast.
		this.invalidPathListener = listener;
	}

	public List<JcAudio> getMyPlaylist() {
		return playlist;
	}

	/**
	 * Streams the lesson if its path is an http or https URL; any other path is only reported.
	 */
	public void playAudio(JcAudio jcAudio) {
		String path = jcAudio.getPath();
		if (!URLUtil.isNetworkUrl(path) || !Patterns.WEB_URL.matcher(path).matches()) {
			invalidPathListener.onPathError(jcAudio);
			// Returns before any state changes, so the title, the flags and the current playback
			// all stay as they were.
			return;
		}
		// Stops the time reports and clears any pause before the reset, so no report reads the
		// player while it is being reset.
		setPlaying(false);
		currentAudio = jcAudio;
		txtCurrentMusic.setText(jcAudio.getTitle());
		// reset brings the player back to Idle from any state, and setDataSource requires Idle.
		mediaPlayer.reset();
		try {
			mediaPlayer.setDataSource(path);
		} catch (IOException e) {
			// The player stays idle here while currentAudio already names the new lesson, so a
			// later press of the play button does nothing until another lesson is chosen.
			listener.onJcpError(new IOException("Cannot open " + path, e));
			return;
		}
		// Returns at once; onPrepared or onError follows later.
		mediaPlayer.prepareAsync();
	}

	public void removeAudio(JcAudio jcAudio) {
		// Removes by equality, which for JcAudio means identity. A removed lesson that is playing
		// keeps playing, and indexOf in onCompletion then gives -1.
		playlist.remove(jcAudio);
	}

	/**
	 * Posts one notification naming the current lesson; posting again replaces it.
	 */
	public void createNotification() {
		// Nothing is posted until a first lesson has been accepted.
		if (currentAudio == null) {
			return;
		}
		Context context = getContext();
		// The app's label serves as both the channel name and the notification title.
		CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
		// Channels exist only from Android O on; creating one again with the same ID just updates
		// it, so repeated calls are fine.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(
					new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
		}
		notificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_media_play)
				.setContentTitle(appName)
				.setContentText(currentAudio.getTitle())
				.build());
	}

	/**
	 * Stops playback, releases the media player and removes the notification. The player cannot
	 * play again afterwards.
	 */
	public void kill() {
		// Sends stop and onStopped only when playing or paused; after completion or an error
		// neither flag is set, so no stop event goes out.
		if (playing || paused) {
			mediaPlayer.stop();
			listener.onStopped(getStatus());
		}
		// Removes the time report first, since it would otherwise query the released player.
		setPlaying(false);
		mediaPlayer.release();
		notificationManager.cancel(NOTIFICATION_ID);
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		listener.onPreparedAudio(getStatus());
		mediaPlayer.start();
		// Posts the first time report, which therefore runs after onPlaying has returned.
		setPlaying(true);
		listener.onPlaying(getStatus());
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Stops the time reports and shows the play icon; if there is a next lesson, playAudio
		// follows straight away.
		setPlaying(false);
		listener.onCompletedAudio();
		// indexOf gives -1 when the finished lesson has been removed or replaced, so next is 0 and
		// the guard skips autoplay. For the last of 99 lessons next is 99, equal to the size, so
		// playback ends there.
		int next = playlist.indexOf(currentAudio) + 1;
		if (next > 0 && next < playlist.size()) {
			playAudio(playlist.get(next));
		}
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		setPlaying(false);
		// currentAudio is always set by the time an error can occur, because playAudio assigns it
		// before setDataSource.
		listener.onJcpError(new Exception("Cannot play " + currentAudio.getPath() + ": media player error " + what
				+ " (" + extra + ")"));
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	private void togglePlay() {
		// Three cases: pause when playing, resume when paused, and otherwise start the first list
		// entry, but only if no lesson has ever been accepted.
		if (playing) {
			mediaPlayer.pause();
			setPlaying(false);
			// Set after setPlaying, which would otherwise clear it.
			paused = true;
			listener.onPaused(getStatus());
		} else if (paused) {
			mediaPlayer.start();
			setPlaying(true);
			listener.onContinueAudio(getStatus());
		} else if (currentAudio == null && !playlist.isEmpty()) {
			playAudio(playlist.get(0));
		}
	}

	/**
	 * Shows the button for the next press and runs the time reports only while playing. Any pause
	 * ends here.
	 */
	private void setPlaying(boolean playing) {
		this.playing = playing;
		paused = false;
		btnPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		// Removing first keeps at most one report chain queued, even when setPlaying(true) runs
		// twice.
		removeCallbacks(timeReport);
		if (playing) {
			post(timeReport);
		}
	}

	private JcStatus getStatus() {
		// A new object on every call, so a listener may keep it.
		return new JcStatus(currentAudio, mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
	}
}

/*
 * Shows a vertical list of audio tracks backed by a JcPlayerView playlist, with a banner ad above
 * or beside it as the layout places it. onCreate builds a fixed list of 99 remote audio entries
 * and hands it to the player. It then builds an AudioAdapter over the player's own playlist, so
 * list rows and playback both index the same sequence. Row taps play the entry at that index, and
 * delete taps remove it from the player and then notify the adapter at the same position. Player
 * time callbacks become a progress fraction that is pushed to the adapter on the UI thread, and
 * the lifecycle hooks drive the player's notification and shutdown.
 */
package com.seldalio.santri.pesisir;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.seldalio.santri.jcplayer.JcPlayerManagerListener;
import com.seldalio.santri.jcplayer.general.JcStatus;
import com.seldalio.santri.jcplayer.general.errors.OnInvalidPathListener;
import com.seldalio.santri.jcplayer.model.JcAudio;
import com.seldalio.santri.jcplayer.view.JcPlayerView;

import java.util.ArrayList;

/**
 * Acts as its own listener for both player events and invalid-path errors, so the player reports
 * back here without a separate callback object.
 */
public class MainActivity extends AppCompatActivity implements OnInvalidPathListener, JcPlayerManagerListener {

	/**
	 * Log tag taken from the class's simple name, used by the duration/position debug line in
	 * updateProgress.
	 */
	private static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * Assigned in onCreate after setContentView and null before then; removeItem also casts its
	 * item animator to SimpleItemAnimator.
	 */
	private RecyclerView recyclerView;
	/**
	 * Owns playback and the playlist. Every row index in the UI is interpreted as an index into
	 * player.getMyPlaylist().
	 */
	private JcPlayerView player;
	/**
	 * Created in adapterSetup and read by the progress and removal paths, so those paths must not
	 * run before onCreate has finished.
	 */
	private AudioAdapter audioAdapter;


	/**
	 * Runs the setup in a required order: layout first, then ads, then view lookups, then playlist
	 * creation, and only then the adapter, which reads the player's playlist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before every findViewById below, because those lookups search this inflated
		// layout and would return null without it.
		setContentView(R.layout.activity_main);


		//Inisialisasi ID AdMob
		MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");

		//Tampilkan iklan banner
		AdView adView = findViewById(R.id.adView);
		// Builds a request with default settings and loads it into the banner view found in the
		// layout; the load itself happens asynchronously inside the ads library.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Both views are looked up by id from activity_main and kept in fields, because later
		// callbacks need them long after onCreate returns.
		recyclerView = findViewById(R.id.recyclerView);
		player = findViewById(R.id.jcplayer);

		//Init jcAudios + Add Audios
		ArrayList<JcAudio> jcAudios = new ArrayList<>();

		// Each entry pairs a display title with a remote URL. List order becomes playlist order
		// and therefore adapter order, so title n sits at index n-1; for example, title 1 is at
		// position 0 and title 99 at position 98.
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 1","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-01.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 2","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-02.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 3","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-03.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 4","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-04.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 5","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-05.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 6","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-06.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 7","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-07.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 8","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-08.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 9","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-09.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 10","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-10.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 11","https://ia601301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-11.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 12","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-12.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 13","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-13.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 14","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-14.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 15","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-15.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 16","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-16.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 17","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-17.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 18","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-18.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 19","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-19.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 20","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-20.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 21","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-seldalio-21.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 22","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-22.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 23","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-23.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 24","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-24.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 25","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-25.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 26","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-26.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 27","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-27.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 28","https://ia601301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-28.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 29","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-29.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 30","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-30.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 31","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-31.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 32","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-32.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 33","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-33.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 34","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-34.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 35","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-35.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 36","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-36.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 37","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-37.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 38","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-38.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 39","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-39.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 40","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-40.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 41","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-41.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 42","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-42.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 43","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-43.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 44","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-44.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 45","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-45.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 46","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-46.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 47","https://archive.org/download/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-47.mp3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 48","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-48.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 49","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-49.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 50","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-50.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 51","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-51.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 52","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-52.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 53","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-53.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 54","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-54.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 55","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-55.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 56","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-56.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 57","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-57.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 58","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-58.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 59","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-59.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 60","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-60.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 61","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-61.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 62","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-62.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 63","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-63.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 64","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-64.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 65","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-65.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 66","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-66.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 67","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-67.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 68","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-68.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 69","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-69.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 70","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-70.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 71","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-71.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 72","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-72.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 73","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-73.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 74","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-74.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 75","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-75.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 76","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-76.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 77","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-77.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 78","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-78.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 79","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-79.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 80","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-80.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 81","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-81.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 82","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-82.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 83","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-83.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 84","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-84.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 85","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-85.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 86","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-86.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 87","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-87.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 88","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-88.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 89","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-89.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 90","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-90.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 91","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-91.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 92","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-92.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 93","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-93.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 94","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-94.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 95","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-95.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 96","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-96.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 97","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-97.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 98","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-98.MP3"));
		jcAudios.add(JcAudio.createFromURL("Pengajian Al-Seldalio 99","https://ia801301.us.archive.org/9/items/Al-seldalioSeri001-099-KhImronDjamil/Al-Seldalio-99.MP3"));

		// Hands the list to the player and passes this activity, which implements both listener
		// interfaces, as the listener argument; adapterSetup below depends on the playlist this
		// call sets up.
		player.initPlaylist(jcAudios, this);
		// Called last because it reads player.getMyPlaylist(), which only holds these entries
		// after initPlaylist has run.
		adapterSetup();
	}

	/**
	 * onPause below also calls createNotification, and Android calls onPause before onStop when
	 * the activity leaves the screen, so both calls run when the activity is left.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		player.createNotification();
	}

	/**
	 * Wires the adapter to the player's playlist, routes row events back to the player, and leaves
	 * change animations turned off as the default state that removeItem restores.
	 */
	protected void adapterSetup() {
		// The adapter receives the player's playlist rather than the local list from onCreate, so
		// row positions line up with the indices that playAudio and removeAudio use.
		audioAdapter = new AudioAdapter(player.getMyPlaylist());
		// Both callbacks get an adapter position and look the entry up in the player's playlist at
		// call time, so they stay correct only while the two sequences stay aligned.
		audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Looks the entry up fresh on each tap, so after a delete, a tap on row 3 plays
				// whatever now sits at playlist index 3.
				player.playAudio(player.getMyPlaylist().get(position));
			}

			@Override
			public void onSongItemDeleteClicked(int position) {
				// Shows the clicked position before removal; after removal that position holds the
				// next entry, if there is one.
				Toast.makeText(MainActivity.this, "Delete song at position " + position, Toast.LENGTH_SHORT)
						.show();
				// Removes the entry from the player and the list together, which keeps adapter
				// positions matched to playlist indices.
				removeItem(position);
			}
		});
		// Vertical and not reversed, so position 0, the first entry added in onCreate, appears at
		// the top.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		// Runs after the layout manager is set so the adapter can be bound and laid out straight
		// away.
		recyclerView.setAdapter(audioAdapter);

		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
	}

	/**
	 * This and the following player callbacks are empty overrides that the listener interface
	 * requires; the activity reacts only to time changes, path errors and player errors.
	 */
	@Override
	public void onPaused(JcStatus jcStatus) {

	}

	@Override
	public void onContinueAudio(JcStatus jcStatus) {

	}

	@Override
	public void onPlaying(JcStatus jcStatus) {

	}

	@Override
	public void onStopped(JcStatus jcStatus) {

	}

	/**
	 * Completion is not handled here, so whatever happens at the end of a track is left to the
	 * player's own behaviour.
	 */
	@Override
	public void onCompletedAudio() {

	}

	@Override
	public void onPreparedAudio(JcStatus jcStatus) {

	}

	/**
	 * Fires whenever the activity loses the foreground, including just before onStop, so the
	 * player is asked for its notification on each of these transitions.
	 */
	@Override
	public void onPause() {
		super.onPause();
		player.createNotification();
	}

	/**
	 * Stops the player for good once the activity is being destroyed; after kill the player fields
	 * must not be used again.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy; the activity's views are still referenced by the fields at
		// this point, so the call can still reach the player view.
		player.kill();
	}

	/**
	 * Reached when the player rejects an entry's path. It shows that path in a long toast and
	 * leaves the playlist and list unchanged.
	 */
	@Override
	public void onPathError(JcAudio jcAudio) {
		Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
	}

	/**
	 * Each playback time update is forwarded unchanged to updateProgress, which does the UI work.
	 */
	@Override
	public void onTimeChanged(@NonNull JcStatus jcStatus) {
		updateProgress(jcStatus);
	}

	/**
	 * Shows the throwable's message to the user and does not log it, stop playback or change the
	 * list.
	 */
	@Override
	public void onJcpError(@NonNull Throwable throwable) {
		Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show();
	}

	/**
	 * Logs on the calling thread, then hands the progress calculation and the adapter update to
	 * the UI thread. runOnUiThread runs the code at once if already on that thread and posts it
	 * otherwise, so the adapter is only touched from the UI thread.
	 */
	private void updateProgress(JcStatus jcStatus) {
		Log.d(TAG, "Song duration = " + jcStatus.getDuration() + "\n song position = " + jcStatus.getCurrentPosition());
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Progress is one minus the remaining fraction. For a duration of 200000 and a
				// position of 50000: the remaining part is 150000 / 200000 = 0.75, so progress is
				// 1 - 0.75 = 0.25. The float cast on the numerator makes this a floating-point
				// division instead of an integer one that would truncate to 0.
				float progress = 1 - (float) (jcStatus.getDuration() - jcStatus.getCurrentPosition()) /
						jcStatus.getDuration();
				// Passes the audio that the status refers to, not a position, so the adapter finds
				// the matching row itself; this keeps working after deletions have shifted rows.
				audioAdapter.updateProgress(jcStatus.getJcAudio(), progress);
			}
		});
	}

	/**
	 * Takes an adapter position that must be a valid playlist index. Change animations are
	 * switched on only around the removal and switched off again, so the rest of the time the list
	 * keeps the off state set in adapterSetup. The casts rely on the item animator being a
	 * SimpleItemAnimator, which RecyclerView's default DefaultItemAnimator is; replacing it with
	 * another type or null would make these casts fail.
	 */
	private void removeItem(int position) {
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(true);
		// The entry is read by index before removeAudio runs, so the lookup still sees the
		// playlist as it was when the row was tapped.
		player.removeAudio(player.getMyPlaylist().get(position));
		// Notifies the adapter only after the player has removed the entry, so when the
		// RecyclerView rebinds, its item count and positions already reflect the shorter playlist.
		audioAdapter.notifyItemRemoved(position);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
	}
}

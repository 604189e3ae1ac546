/*
 * Binds each list entry to a row and keeps each lesson's progress in a map keyed by JcAudio, so
 * when rows shift the progress follows the lesson rather than the position. Row taps and delete
 * taps both go to one OnItemClickListener, which must be set before the first tap. updateProgress
 * redraws only the row whose lesson changed.
 */
package com.seldalio.santri.pesisir;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldalio.santri.jcplayer.model.JcAudio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the lessons of a list as rows, each with its title, a delete button and its progress. The
 * adapter reads that very list, so it only needs to be told of changes made to it.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

	private final List<JcAudio> jcAudioList;
	/**
	 * Keyed by instance, since JcAudio does not override equals; an entry stays in the map after
	 * its lesson leaves the list.
	 */
	private final Map<JcAudio, Float> progressMap = new HashMap<>();
	private OnItemClickListener onItemClickListener;

	public AudioAdapter(List<JcAudio> jcAudioList) {
		this.jcAudioList = jcAudioList;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Shows the progress, from 0 to 1, on the row of that lesson alone.
	 */
	public void updateProgress(JcAudio jcAudio, float progress) {
		progressMap.put(jcAudio, progress);
		// The row to redraw is the lesson's current index, found with indexOf.
		notifyItemChanged(jcAudioList.indexOf(jcAudio));
	}

	@NonNull
	@Override
	public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
		JcAudio jcAudio = jcAudioList.get(position);
		Float progress = progressMap.get(jcAudio);
		holder.audioTitle.setText(jcAudio.getTitle());
		// Scales the fraction to the bar's maximum: with a maximum of 100, a progress of 0.456
		// gives 46. A lesson with no entry shows 0, which also resets a recycled row that showed
		// another lesson's progress.
		holder.progressBar.setProgress(progress == null ? 0 : Math.round(progress * holder.progressBar.getMax()));
	}

	@Override
	public int getItemCount() {
		return jcAudioList.size();
	}

	public interface OnItemClickListener {

		void onItemClick(int position);

		void onSongItemDeleteClicked(int position);
	}

	/**
	 * Each tap passes the row's current position, so rows still reach the right lesson after a
	 * delete.
	 */
	class AudioViewHolder extends RecyclerView.ViewHolder {

		final TextView audioTitle;
		final ProgressBar progressBar;

		AudioViewHolder(View itemView) {
			super(itemView);
			audioTitle = itemView.findViewById(R.id.audioTitle);
			progressBar = itemView.findViewById(R.id.progressBar);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read at tap time, and is NO_POSITION (-1) while the row is
					// being removed; the listener receives that value as it is.
					onItemClickListener.onItemClick(getAdapterPosition());
				}
			});
			itemView.findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onItemClickListener.onSongItemDeleteClicked(getAdapterPosition());
				}
			});
		}
	}
}

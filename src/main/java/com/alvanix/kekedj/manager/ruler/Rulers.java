/*
 * Implements the three play rules, each of which picks a song from the queue and records its index
 * in the static playPosition through pick. List loop steps with wraparound, single loop repeats
 * only on automatic advance, and random keeps a history so previous can step back. PlayManager
 * reads and writes the same playPosition, so the two share it.
 */
package com.alvanix.kekedj.manager.ruler;

import com.alvanix.kekedj.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The three play rules. Songs are matched by customId; a song missing from the list counts from
 * playPosition, the index of the song last chosen.
 */
public class Rulers {

    /**
     * Mutable and shared without synchronization. It is written by pick,
     * PlayManager.setCurrentList, setSong, startSong and clearQueue.
     */
    public static int playPosition = 0;

    public static final Rule RULER_LIST_LOOP = new ListLoopRule();
    public static final Rule RULER_SINGLE_LOOP = new SingleLoopRule();
    public static final Rule RULER_RANDOM = new RandomRule();

    static int indexOf(Song song, List<Song> songList) {
        if (song != null) {
            for (int i = 0; i < songList.size(); i++) {
                Song s = songList.get(i);
                if (s != null && song.getCustomId().equals(s.getCustomId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    static Song pick(List<Song> songList, int index) {
        // No range check here. Callers pass an index already reduced to the list size.
        playPosition = index;
        return songList.get(index);
    }

    /** Plays the list in order and starts over at the end. */
    static class ListLoopRule implements Rule {
        @Override
        public Song next(Song song, List<Song> songList, boolean fromAuto) {
            if (songList == null || songList.isEmpty()) return null;
            int index = indexOf(song, songList);
            if (index < 0) index = playPosition;
            // Wraps around at the end. Example: 4 songs and index 3 gives (4 % 4 + 4) % 4 = 0.
            return pick(songList, ((index + 1) % songList.size() + songList.size()) % songList.size());
        }

        @Override
        public Song previous(Song song, List<Song> songList, boolean fromAuto) {
            if (songList == null || songList.isEmpty()) return null;
            int index = indexOf(song, songList);
            if (index < 0) index = playPosition;
            // The added size keeps the result non-negative. Example: 4 songs and index 0 gives (-1
            // % 4 + 4) % 4 = 3.
            return pick(songList, ((index - 1) % songList.size() + songList.size()) % songList.size());
        }

        @Override
        public void clear() {
        }
    }

    /** Repeats the song when it ends by itself; next and previous buttons move through the list. */
    static class SingleLoopRule extends ListLoopRule {
        @Override
        public Song next(Song song, List<Song> songList, boolean fromAuto) {
            // Only an automatic advance with a known song repeats. A button press, or no current
            // song, falls through to list order.
            if (fromAuto && song != null) return song;
            return super.next(song, songList, fromAuto);
        }

        @Override
        public Song previous(Song song, List<Song> songList, boolean fromAuto) {
            if (fromAuto && song != null) return song;
            return super.previous(song, songList, fromAuto);
        }
    }

    /** Picks another song at random; previous goes back through the songs it picked. */
    static class RandomRule implements Rule {
        private final Random random = new Random();
        private final List<Song> history = new ArrayList<>();

        @Override
        public Song next(Song song, List<Song> songList, boolean fromAuto) {
            if (songList == null || songList.isEmpty()) return null;
            int current = indexOf(song, songList);
            int index = random.nextInt(songList.size());
            // Avoids repeating the current song while keeping the other picks uniform. Example: 5
            // songs, current 2 and draw 2 gives 2 + 1 + (0..3), which is 3, 4, 5 or 6, and modulo
            // 5 that is 3, 4, 0 or 1.
            if (songList.size() > 1 && index == current) {
                index = (index + 1 + random.nextInt(songList.size() - 1)) % songList.size();
            }
            // History grows with every next until clear is called, and a null song is never
            // recorded.
            if (song != null) history.add(song);
            return pick(songList, index);
        }

        @Override
        public Song previous(Song song, List<Song> songList, boolean fromAuto) {
            if (songList == null || songList.isEmpty()) return null;
            while (!history.isEmpty()) {
                // Entries are popped until one is still in the list, so removed songs are skipped
                // and lost from the history.
                int index = indexOf(history.remove(history.size() - 1), songList);
                if (index >= 0) return pick(songList, index);
            }
            // With no usable history, previous picks a new random song instead.
            return next(song, songList, fromAuto);
        }

        @Override
        public void clear() {
            history.clear();
        }
    }
}

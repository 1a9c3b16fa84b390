/*
 * Contract for picking the next or previous song from a list given the current one and a fromAuto
 * flag, plus clear().
 */
package com.alvanix.kekedj.manager.ruler;

import com.alvanix.kekedj.model.Song;

import java.util.List;

public interface Rule {

    Song       next(Song song, List<Song> songList, boolean fromAuto);

    Song       previous(Song song, List<Song> songList, boolean fromAuto);

    void       clear();

}

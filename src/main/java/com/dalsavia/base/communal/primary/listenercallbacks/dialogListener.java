package com.dalsavia.base.communal.primary.listenercallbacks;

/**
 * Handed to a channel's exit call; a channel with an exit dialog of its own reports through it.
 */
public interface dialogListener {
}

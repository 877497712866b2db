package com.sylatia.jewelquestsaga;

/**
 * A level of the grid and its stars, 0..3.
 */
class LevelStar {
    final MainActivity activity;
    int level;
    int stars;

    LevelStar(MainActivity activity) {
        this.activity = activity;
    }
}

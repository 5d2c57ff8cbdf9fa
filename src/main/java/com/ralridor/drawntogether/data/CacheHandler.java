/*
 * Keeps lists of drawing worlds read from the Firebase database and publishes each list, under a
 * row title, as a WorldsRefreshEvent on the shared Otto bus. loadWorlds() starts a full reload.
 * Incomplete worlds arrive in one listener and are sorted four ways in memory, finished works come
 * from a second query, and four per-user rows are built by requesting each world id from the
 * signed-in user's maps. Each per-user row keeps a pending count, lowers it for replies that add
 * nothing, and posts once the list size equals that count. loadWorlds(title) reloads or re-posts
 * one row; the four in-memory rows need allInCompleteWorlds set by an earlier full load.
 */
package com.ralridor.drawntogether.data;

import android.graphics.Bitmap;

import com.crashlytics.android.Crashlytics;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.otto.OttoBusProvider;
import com.ralridor.drawntogether.data.events.WorldsRefreshEvent;
import com.ralridor.drawntogether.model.World;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * Holds the rows of worlds and posts them on the event bus when they are loaded.
 */
public class CacheHandler {

    public Bitmap bitmapCache;

    private DatabaseHandler databaseHandler;
    private UserHandler userHandler;
    public final static int WORLDS_ROW_SIZE = 15;
    /**
     * A world joins the Massive pieces row only when its row_count equals this value exactly; a
     * larger row_count does not qualify.
     */
    public final static int MASSIVE_COUNT = 6;

    /**
     * Null until the first full-load listener fires. The in-memory rows copy it before sorting, so
     * this list keeps the order it was read in.
     */
    private ArrayList<World> allInCompleteWorlds;
    private ArrayList<World> allCompletedWorlds = new ArrayList<>();

    private ArrayList<World> favoriteWorlds = new ArrayList<>();
    /**
     * Number of favorite replies still expected to add a world. It is lowered by one for each
     * reply that yields no world, so the row posts once the list size catches up.
     */
    private int favoriteWorldsToLoad;

    private ArrayList<World> createdWorlds = new ArrayList<>();
    private int createWorldsToLoad;

    private ArrayList<World> contributedIncompletedWorlds = new ArrayList<>();
    /**
     * Starts at the member count and is lowered for owned worlds, missing worlds and completed
     * worlds, since none of those join this list.
     */
    private int contributedIncompletedWorldsToLoad;

    private ArrayList<World> contributedCompletedWorlds = new ArrayList<>();
    /**
     * Lowered in the same way, for owned worlds, missing worlds and worlds not yet completed.
     */
    private int contributedCompletedWorldsToLoad;

    public CacheHandler(DatabaseHandler databaseHandler, UserHandler userHandler) {
        this.databaseHandler = databaseHandler;
        this.userHandler = userHandler;
    }

    /**
     * Maps a row title to its loader; an unknown title does nothing. A title must match the string
     * the loader posts exactly, including the trailing dots, or the row is never refreshed.
     */
    public void loadWorlds(String title) {
        if ("Newest creations".equals(title)) {
            loadRecentCreations();
        } else if ("Recently updated".equals(title)) {
            loadRecentUpdates();
        } else if ("Featured".equals(title)) {
            loadTrendingWorlds();
        } else if ("Massive pieces".equals(title)) {
            loadMassiveWorlds();
        } else if ("Finished artwork".equals(title)) {
            loadCompletedWorlds();
        } else if ("I love..".equals(title)) {
            loadFavoriteWorlds();
        } else if ("I started..".equals(title)) {
            loadCreatedWorlds();
        } else if ("I am helping in..".equals(title)) {
            loadContributedIncompleteWorlds();
        } else if ("I helped in..".equals(title)) {
            loadContributedCompleteWorlds();
        }
    }

    /**
     * The database listener runs later, so the four user rows below are requested before the
     * incomplete list is filled. Each user list is emptied first, which makes its loader fetch
     * again instead of re-posting the old contents.
     */
    public void loadWorlds() {
        databaseHandler.loadWorlds(false, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Rebuilt on every data change, so a repeated callback replaces the list rather
                // than appending duplicates.
                allInCompleteWorlds = new ArrayList<>();
                if (dataSnapshot != null) {
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        // Children that parse to null are skipped.
                        final World world = parseWorldFromSnapShot(childSnapshot);
                        if (world != null) {
                            allInCompleteWorlds.add(world);
                        }
                    }
                }

                // These four rows sort copies of the list just built, so they must run after the
                // loop above has finished.
                loadRecentUpdates();
                loadRecentCreations();
                loadTrendingWorlds();
                loadMassiveWorlds();

                // Finished works come from a separate query and post from their own callback.
                loadCompletedWorlds();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        favoriteWorlds = new ArrayList<>();
        loadFavoriteWorlds();

        createdWorlds = new ArrayList<>();
        loadCreatedWorlds();

        contributedIncompletedWorlds = new ArrayList<>();
        loadContributedIncompleteWorlds();

        contributedCompletedWorlds = new ArrayList<>();
        loadContributedCompleteWorlds();
    }

    private void loadRecentUpdates() {
        // Copy first: sorting in place would reorder the shared list that the other rows also copy
        // from.
        ArrayList<World> worlds = new ArrayList<>(allInCompleteWorlds);
        Collections.sort(worlds, new UpdateComparator());
        refreshWorlds("Recently updated", worlds);
    }

    private void loadRecentCreations() {
        final ArrayList<World> worlds = new ArrayList<>(allInCompleteWorlds);
        Collections.sort(worlds, new CreateComparator());
        refreshWorlds("Newest creations", worlds);
    }

    /**
     * Worlds with a trending value of 0 or below are left out, and the rest are sorted highest
     * first. For example, values 3, 0 and 7 give a row of 7 then 3.
     */
    private void loadTrendingWorlds() {
        final ArrayList<World> worlds = new ArrayList<>(allInCompleteWorlds);
        final ArrayList<World> trendingWorlds = new ArrayList<>();
        for (World world : worlds) {
            if (world.trending > 0) {
                trendingWorlds.add(world);
            }
        }
        Collections.sort(trendingWorlds, new TrendingComparator());
        refreshWorlds("Featured", trendingWorlds);
    }

    /**
     * Keeps only worlds whose row_count equals MASSIVE_COUNT, ordered with the most recent update
     * first.
     */
    private void loadMassiveWorlds() {
        final ArrayList<World> worlds = new ArrayList<>(allInCompleteWorlds);
        final ArrayList<World> massiveWorlds = new ArrayList<>();
        for (World world : worlds) {
            if (world.row_count == MASSIVE_COUNT) {
                massiveWorlds.add(world);
            }
        }
        Collections.sort(massiveWorlds, new UpdateComparator());
        refreshWorlds("Massive pieces", massiveWorlds);
    }

    private void loadCompletedWorlds() {
        databaseHandler.loadCompletedWorlds(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Unlike the rows above, this list is sorted in place and posted directly, not
                // copied.
                allCompletedWorlds = new ArrayList<>();
                if (dataSnapshot != null) {
                    for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                        final World world = parseWorldFromSnapShot(childSnapshot);
                        if (world != null) {
                            allCompletedWorlds.add(world);
                        }
                    }
                }
                refreshAndSortWorlds("Finished artwork", allCompletedWorlds);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Does nothing when no user is present. An empty list counts as not yet loaded, so each
     * favorite id is fetched; a non-empty list is re-posted as it is. With no favorites at all,
     * the empty row is posted at once so the row still gets a result.
     */
    private void loadFavoriteWorlds() {
        if (userHandler.isUserPresent()) {
            if (favoriteWorlds.isEmpty()) {
                if (!userHandler.getUser().worlds_favorite.isEmpty()) {
                    // Example: with 3 favorites the count starts at 3. If one reply parses to
                    // null, the count drops to 2, and the row posts once the other two worlds are
                    // in the list.
                    favoriteWorldsToLoad = userHandler.getUser().worlds_favorite.size();
                    for (Map.Entry<String, Boolean> entry : userHandler.getUser().worlds_favorite.entrySet()) {
                        String id = entry.getKey();
                        databaseHandler.loadWorld(id, new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // A null world and a parse exception both count as a reply that
                                // will never add an item.
                                try {
                                    final World world = parseWorldFromSnapShot(dataSnapshot);
                                    if (world != null) {
                                        favoriteWorlds.add(world);
                                    } else {
                                        favoriteWorldsToLoad--;
                                    }
                                } catch (Exception ex) {
                                    favoriteWorldsToLoad--;
                                }
                                // Checked after every reply, so the row posts from whichever
                                // callback brings the list size level with the count.
                                if (favoriteWorlds.size() == favoriteWorldsToLoad) {
                                    refreshAndSortWorlds("I love..", favoriteWorlds);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });
                    }
                } else {
                    refreshAndSortWorlds("I love..", favoriteWorlds);
                }
            } else {
                refreshAndSortWorlds("I love..", favoriteWorlds);
            }
        }
    }

    /**
     * Same flow as loadFavoriteWorlds, run over the ids of the worlds the user started.
     */
    private void loadCreatedWorlds() {
        if (userHandler.isUserPresent()) {
            if (createdWorlds.isEmpty()) {
                if (!userHandler.getUser().worlds_started.isEmpty()) {
                    createWorldsToLoad = userHandler.getUser().worlds_started.size();
                    for (Map.Entry<String, Boolean> entry : userHandler.getUser().worlds_started.entrySet()) {
                        String id = entry.getKey();
                        databaseHandler.loadWorld(id, new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                try {
                                    final World world = parseWorldFromSnapShot(dataSnapshot);
                                    if (world != null) {
                                        createdWorlds.add(world);
                                    } else {
                                        createWorldsToLoad--;
                                    }
                                } catch (Exception ex) {
                                    createWorldsToLoad--;
                                }
                                if (createdWorlds.size() == createWorldsToLoad) {
                                    refreshAndSortWorlds("I started..", createdWorlds);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });
                    }
                } else {
                    refreshAndSortWorlds("I started..", createdWorlds);
                }
            } else {
                refreshAndSortWorlds("I started..", createdWorlds);
            }
        }
    }

    private void loadContributedIncompleteWorlds() {
        if (userHandler.isUserPresent()) {
            if (contributedIncompletedWorlds.isEmpty()) {
                if (!userHandler.getUser().worlds_member.isEmpty()) {
                    contributedIncompletedWorldsToLoad = userHandler.getUser().worlds_member.size();
                    for (Map.Entry<String, Boolean> entry : userHandler.getUser().worlds_member.entrySet()) {
                        String id = entry.getKey();
                        // A member id that is also a started id is counted off without a request.
                        boolean isOwnerOfThisWorld = (
                                !userHandler.getUser().worlds_started.isEmpty()
                                        && userHandler.getUser().worlds_started.containsKey(id));
                        if (isOwnerOfThisWorld) {
                            //It'll be already in the created worlds
                            contributedIncompletedWorldsToLoad--;
                            // Checked here as well as in the callback. If every member id is also
                            // a started id, the count reaches 0 with an empty list and the row
                            // posts here, with no request made.
                            if (contributedIncompletedWorlds.size() == contributedIncompletedWorldsToLoad) {
                                refreshAndSortWorlds("I am helping in..", contributedIncompletedWorlds);
                            }
                        } else {
                            databaseHandler.loadWorld(id, new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    try {
                                        final World world = parseWorldFromSnapShot(dataSnapshot);
                                        // Completed worlds and unparsable replies are counted off,
                                        // so only incomplete worlds are kept.
                                        if (world != null && !world.completed) {
                                            contributedIncompletedWorlds.add(world);
                                        } else {
                                            contributedIncompletedWorldsToLoad--;
                                        }
                                    } catch (Exception ex) {
                                        contributedIncompletedWorldsToLoad--;
                                    }
                                    if (contributedIncompletedWorlds.size() == contributedIncompletedWorldsToLoad) {
                                        refreshAndSortWorlds("I am helping in..", contributedIncompletedWorlds);
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                }
                            });
                        }
                    }
                } else {
                    refreshAndSortWorlds("I am helping in..", contributedIncompletedWorlds);
                }
            } else {
                refreshAndSortWorlds("I am helping in..", contributedIncompletedWorlds);
            }
        }
    }

    /**
     * Mirrors loadContributedIncompleteWorlds but keeps only completed member worlds, again
     * leaving out the ones the user started.
     */
    private void loadContributedCompleteWorlds() {
        if (userHandler.isUserPresent()) {
            if (contributedCompletedWorlds.isEmpty()) {
                if (!userHandler.getUser().worlds_member.isEmpty()) {
                    contributedCompletedWorldsToLoad = userHandler.getUser().worlds_member.size();
                    for (Map.Entry<String, Boolean> entry : userHandler.getUser().worlds_member.entrySet()) {
                        String id = entry.getKey();
                        boolean isOwnerOfThisWorld = (
                                !userHandler.getUser().worlds_started.isEmpty()
                                        && userHandler.getUser().worlds_started.containsKey(id));
                        if (isOwnerOfThisWorld) {
                            //It'll be already in the created worlds
                            contributedCompletedWorldsToLoad--;
                            if (contributedCompletedWorlds.size() == contributedCompletedWorldsToLoad) {
                                refreshAndSortWorlds("I helped in..", contributedCompletedWorlds);
                            }
                        } else {
                            databaseHandler.loadWorld(id, new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    try {
                                        final World world = parseWorldFromSnapShot(dataSnapshot);
                                        if (world != null && world.completed) {
                                            contributedCompletedWorlds.add(world);
                                        } else {
                                            contributedCompletedWorldsToLoad--;
                                        }
                                    } catch (Exception ex) {
                                        contributedCompletedWorldsToLoad--;
                                    }
                                    if (contributedCompletedWorlds.size() == contributedCompletedWorldsToLoad) {
                                        refreshAndSortWorlds("I helped in..", contributedCompletedWorlds);
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                }
                            });
                        }
                    }
                } else {
                    refreshAndSortWorlds("I helped in..", contributedCompletedWorlds);
                }
            } else {
                refreshAndSortWorlds("I helped in..", contributedCompletedWorlds);
            }
        }
    }

    /**
     * Orders worlds by updated time, largest first. It returns 1 when B is newer, so the sort
     * places B ahead of A; for example, updated values 100 and 200 sort as 200, 100. Equal times
     * return 0 and keep their existing order, because Collections.sort is stable.
     */
    private class UpdateComparator implements Comparator<World> {
        @Override
        public int compare(World worldA, World worldB) {
            int returnValue = 0;
            // If reading a field throws, the error is printed and logged, and 0 is returned, so
            // the pair is treated as equal.
            try {
                long crtTime = worldB.updated;
                long prevTime = worldA.updated;
                if (crtTime > prevTime) {
                    returnValue = 1;
                } else if (crtTime < prevTime) {
                    returnValue = -1;
                } else {
                    returnValue = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
            return returnValue;
        }
    }

    /**
     * Same ordering as UpdateComparator but on created time, so the newest creation comes first.
     */
    private class CreateComparator implements Comparator<World> {
        @Override
        public int compare(World worldA, World worldB) {
            int returnValue = 0;
            try {
                long crtTime = worldB.created;
                long prevTime = worldA.created;
                if (crtTime > prevTime) {
                    returnValue = 1;
                } else if (crtTime < prevTime) {
                    returnValue = -1;
                } else {
                    returnValue = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
            return returnValue;
        }
    }

    /**
     * Same ordering on the trending value, so the highest trending world comes first.
     */
    private class TrendingComparator implements Comparator<World> {
        @Override
        public int compare(World worldA, World worldB) {
            int returnValue = 0;
            try {
                long crtTime = worldB.trending;
                long prevTime = worldA.trending;
                if (crtTime > prevTime) {
                    returnValue = 1;
                } else if (crtTime < prevTime) {
                    returnValue = -1;
                } else {
                    returnValue = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
            return returnValue;
        }
    }

    /**
     * Sorts the given list in place, most recent update first, then posts it. If the sort fails,
     * the error is logged and the list is posted in whatever order it has.
     */
    private void refreshAndSortWorlds(String title, ArrayList<World> worldsToRefresh) {
        try {
            Collections.sort(worldsToRefresh, new UpdateComparator());
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
        refreshWorlds(title, worldsToRefresh);
    }

    /**
     * Posts through the single shared bus, so every subscriber registered there receives each row
     * refresh.
     */
    private void refreshWorlds(String title, ArrayList<World> worlds) {
        final WorldsRefreshEvent event = new WorldsRefreshEvent(title, worlds);
        OttoBusProvider.getInstance().post(event);
    }

    /**
     * Returns null when Utils produces no world. Otherwise it sets favorite to true only when a
     * user is present and the world's key is in that user's favorite map.
     */
    private World parseWorldFromSnapShot(DataSnapshot childSnapshot) {
        final World world = Utils.createWorldFromSnapshot(childSnapshot);
        if (world != null) {
            world.favorite = (userHandler.getUser() != null && userHandler.getUser().worlds_favorite.containsKey(world.key));
        }
        return world;
    }
}

/*
 * Supplies the view pager screen's objects from one activity and one view given at construction.
 * Those two are returned as they are, while each layout method and the presenter method build a
 * new instance around them on every call.
 */
package com.ralridor.drawntogether.ui.home;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenter;
import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenterImpl;
import com.ralridor.drawntogether.ui.home.view.ViewPagerView;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;
import com.ralridor.drawntogether.ui.nestedscroll.explore.ExploreLayout;
import com.ralridor.drawntogether.ui.nestedscroll.forme.ForMeLayout;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class ViewPagerModule {
    /**
     * Held for the module's lifetime and not checked here, so a null activity makes
     * providesActivity's factory fail on get().
     */
    private AppCompatActivity activity;
    private ViewPagerView view;

    public ViewPagerModule(AppCompatActivity activity,ViewPagerView view){
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity(){
        return this.activity;
    }

    @Provides
    public ViewPagerView providesView(){
        return this.view;
    }

    /**
     * The messages layout is built from the activity alone, unlike the other two layouts, which
     * also get the view.
     */
    @Provides
    public MessagesLayout providesMessagesLayout(){
        return new MessagesLayout(this.activity);
    }

    @Provides
    public ExploreLayout providesExporeLayout(){
        return new ExploreLayout(this.activity,this.view);
    }

    @Provides
    public ForMeLayout providesFavoritesLayout(){
        return new ForMeLayout(this.activity,this.view);
    }


    /**
     * Each call gives a separate presenter bound to the same activity and view, so no presenter
     * instance is shared between callers.
     */
    @Provides
    public ViewPagerPresenter providePresenter(){
        return new ViewPagerPresenterImpl(this.activity,this.view);
    }

}

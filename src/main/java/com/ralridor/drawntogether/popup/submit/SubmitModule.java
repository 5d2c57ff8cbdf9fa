/*
 * Holds the activity and view passed in by the caller and returns them unchanged to the injection
 * graph. The presenter binding constructs a new SubmitPresenterImpl on every call, from the stored
 * activity and the view that Dagger passes in.
 */
package com.ralridor.drawntogether.popup.submit;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenter;
import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenterImpl;
import com.ralridor.drawntogether.popup.submit.view.SubmitView;

import dagger.Module;
import dagger.Provides;

@Module
public class SubmitModule {

  private AppCompatActivity activity;
  private SubmitView view;

  public SubmitModule(AppCompatActivity activity, SubmitView view) {
    this.activity = activity;
    this.view = view;
  }

  @Provides public AppCompatActivity providesActivity() {
    return activity;
  }

  @Provides public SubmitView providesView() {
    return view;
  }

  @Provides public SubmitPresenter providesPresenter(SubmitView view) {
    return new SubmitPresenterImpl(activity, view);
  }
}

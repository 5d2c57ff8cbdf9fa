/*
 * Component for the buy screen under BuyScope; it takes shared handlers from the application
 * component and screen objects from BuyModule, and injects the activity and its presenter.
 */
package com.ralridor.drawntogether.ui.buy;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenterImpl;
import com.ralridor.drawntogether.ui.buy.view.BuyActivity;

import dagger.Component;

@BuyScope
@Component(dependencies = ApplicationComponent.class, modules = BuyModule.class)
public interface BuyComponent {

    void inject(BuyActivity activity);
    void inject(BuyPresenterImpl presenter);

}

/*
 * Supplies a ViewModel chosen by an integer id that is fixed at construction. Each ViewModel is
 * resolved against the host's ViewModelStore, its default creation extras and a scope taken from
 * the host. Ids 0 and 1 both give LanguageViewModel, and ids 2 to 6 give ScreenViewModel,
 * OnBoardingViewModel, SplashViewModel, SplashViewModel2 and WelcomeViewModel in that order. Every
 * other id, negative ones included, gives AdViewModel. invoke is the Function0 entry point and
 * sends every id to createViewModel.
 */
package app.language;

import app.reflect.ClassReflection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.host.ViewModelHost;
import app.onboarding.OnBoardingViewModel;
import app.resolve.ViewModelResolver;
import app.scope.Scope;
import app.screen.ScreenViewModel;
import app.splash.ads.SplashViewModel;
import app.splash.ads.SplashViewModel2;
import app.subscription.AdViewModel;
import app.welcome.WelcomeViewModel;

import viewmodel.Extras;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
    /**
     * Selects the class to resolve; since it is final, one factory always yields the same
     * ViewModel class.
     */
    public final int classId;
    /**
     * The host's store, extras and scope are read again on every call, not captured at
     * construction.
     */
    public final ViewModelHost activity;

    public ViewModelFactory(ViewModelHost activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    public final ViewModel createViewModel() {
        switch (this.classId) {
            case 0:
                // Every branch repeats the same three lookups and differs only in the class handed
                // to ViewModelResolver.resolveViewModel. Because invoke routes every id here, a
                // new class needs only a new case in this method.
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Scope scope = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(LanguageViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            // Gives the same result as case 0: both ids resolve LanguageViewModel.
            case 1:
                ViewModelStore viewModelStore2 = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras2 = this.activity.getDefaultViewModelCreationExtras();
                Scope scope2 = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(LanguageViewModel.class), viewModelStore2, defaultViewModelCreationExtras2, null, scope2, null);
            case 2:
                ViewModelStore viewModelStore3 = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras3 = this.activity.getDefaultViewModelCreationExtras();
                Scope scope3 = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(ScreenViewModel.class), viewModelStore3, defaultViewModelCreationExtras3, null, scope3, null);
            case 3:
                ViewModelStore viewModelStore4 = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras4 = this.activity.getDefaultViewModelCreationExtras();
                Scope scope4 = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(OnBoardingViewModel.class), viewModelStore4, defaultViewModelCreationExtras4, null, scope4, null);
            case 4:
                ViewModelStore viewModelStore5 = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras5 = this.activity.getDefaultViewModelCreationExtras();
                Scope scope5 = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(SplashViewModel.class), viewModelStore5, defaultViewModelCreationExtras5, null, scope5, null);
            case 5:
                ViewModelStore viewModelStore6 = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras6 = this.activity.getDefaultViewModelCreationExtras();
                Scope scope6 = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(SplashViewModel2.class), viewModelStore6, defaultViewModelCreationExtras6, null, scope6, null);
            case 6:
                ViewModelStore viewModelStore7 = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras7 = this.activity.getDefaultViewModelCreationExtras();
                Scope scope7 = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(WelcomeViewModel.class), viewModelStore7, defaultViewModelCreationExtras7, null, scope7, null);
            // Any id outside 0 to 6 lands here, so an unknown id yields AdViewModel instead of
            // failing.
            default:
                ViewModelStore viewModelStore8 = this.activity.getViewModelStore();
                Extras defaultViewModelCreationExtras8 = this.activity.getDefaultViewModelCreationExtras();
                Scope scope8 = com.bumptech.glide.c_2.y(this.activity);
                return ViewModelResolver.resolveViewModel(ClassReflection.getKotlinClass(AdViewModel.class), viewModelStore8, defaultViewModelCreationExtras8, null, scope8, null);
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls createViewModel, so the switch does not change the result; the
        // resolved ViewModel is returned typed as Object.
        switch (this.classId) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}

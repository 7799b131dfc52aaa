/*
 * Connects MainActivity's annotated fields and click methods to the views of its layout, and
 * releases them again. The constructor finds the nine label TextViews by id, then finds the nine
 * tile views. On each tile it installs a click listener that calls the matching *BtnPressed
 * method, and it keeps the tile so the listener can be removed later. Last, it loads the app_name
 * string into the activity. unbind reverses all of this and can succeed only once; target being
 * null marks bindings that are already cleared.
 */
package com.midemex.lifehacks.activities;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midemex.lifehacks.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and a second unbind call checks that
   * to detect clearing that has already happened.
   */
  private MainActivity target;

  /**
   * Tile references are kept only so unbind can detach their listeners.
   */
  private View technologyButton;
  private View foodDrinksButton;
  private View healthFitnessButton;
  private View solutionsButton;
  private View brainyButton;
  private View moneySaverButton;
  private View lifeTipsButton;
  private View survivalButton;
  private View partyButton;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not a TextView; the quoted text
    // names the field in that error.
    target.technologyView = Utils.findRequiredViewAsType(source, R.id.technology, "field 'technologyView'", TextView.class);
    target.foodDrinksView = Utils.findRequiredViewAsType(source, R.id.food_drinks, "field 'foodDrinksView'", TextView.class);
    target.healthFitnessView = Utils.findRequiredViewAsType(source, R.id.health_fitness, "field 'healthFitnessView'", TextView.class);
    target.solutionsView = Utils.findRequiredViewAsType(source, R.id.solutions, "field 'solutionsView'", TextView.class);
    target.brainyView = Utils.findRequiredViewAsType(source, R.id.brainy, "field 'brainyView'", TextView.class);
    target.moneySaver = Utils.findRequiredViewAsType(source, R.id.money_saver, "field 'moneySaver'", TextView.class);
    target.lifeTips = Utils.findRequiredViewAsType(source, R.id.life_tips, "field 'lifeTips'", TextView.class);
    target.survivalView = Utils.findRequiredViewAsType(source, R.id.survival, "field 'survivalView'", TextView.class);
    target.partyView = Utils.findRequiredViewAsType(source, R.id.party, "field 'partyView'", TextView.class);
    // Throws if the view is absent; the quoted text names the handler method in that error.
    view = Utils.findRequiredView(source, R.id.technologyButton, "method 'technologyBtnPressed'");
    technologyButton = view;
    // The debouncing listener drops clicks that arrive before the main thread runs again, so a
    // quick double tap starts HackActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.technologyBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.foodDrinksButton, "method 'foodDrinksBtnPressed'");
    foodDrinksButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodDrinksBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.healthFitnessButton, "method 'healthFitnessBtnPressed'");
    healthFitnessButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthFitnessBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.solutionsButton, "method 'solutionsBtnPressed'");
    solutionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.solutionsBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.brainyButton, "method 'brainyBtnPressed'");
    brainyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brainyBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.moneySaverButton, "method 'moneySaverBtnPressed'");
    moneySaverButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneySaverBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.lifeTipsButton, "method 'lifeTipsBtnPressed'");
    lifeTipsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lifeTipsBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.survivalButton, "method 'survivalBtnPressed'");
    survivalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.survivalBtnPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.partyButton, "method 'partyBtnPressed'");
    partyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.partyBtnPressed();
      }
    });

    // Resources come from the root view's context, so the string matches that view's
    // configuration.
    Context context = source.getContext();
    target.app_name = context.getResources().getString(R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Reads and clears target first, so a repeated call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after they are released.
    target.technologyView = null;
    target.foodDrinksView = null;
    target.healthFitnessView = null;
    target.solutionsView = null;
    target.brainyView = null;
    target.moneySaver = null;
    target.lifeTips = null;
    target.survivalView = null;
    target.partyView = null;

    // Each listener is detached before the reference is dropped, because the listener holds the
    // activity and a later click would call into it.
    technologyButton.setOnClickListener(null);
    technologyButton = null;
    foodDrinksButton.setOnClickListener(null);
    foodDrinksButton = null;
    healthFitnessButton.setOnClickListener(null);
    healthFitnessButton = null;
    solutionsButton.setOnClickListener(null);
    solutionsButton = null;
    brainyButton.setOnClickListener(null);
    brainyButton = null;
    moneySaverButton.setOnClickListener(null);
    moneySaverButton = null;
    lifeTipsButton.setOnClickListener(null);
    lifeTipsButton = null;
    survivalButton.setOnClickListener(null);
    survivalButton = null;
    partyButton.setOnClickListener(null);
    partyButton = null;
  }
}

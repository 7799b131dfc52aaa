/*
 * Binds HackActivity's two count TextViews and its nine category-name strings from a root view,
 * and drops the views again in unbind. The one-argument constructor uses the activity's decor view
 * as that root, so it must run after the activity's layout is set. findRequiredViewAsType throws
 * when an id is missing or its view is not a TextView.
 */
package com.midemex.lifehacks.activities;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midemex.lifehacks.R;

/**
 * Connects HackActivity's annotated fields to the count views and category labels under a given
 * root, and undoes this in unbind.
 */
public class HackActivity_ViewBinding implements Unbinder {
  private HackActivity target;

  @UiThread
  public HackActivity_ViewBinding(HackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HackActivity_ViewBinding(HackActivity target, View source) {
    this.target = target;

    target.likeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'likeView'", TextView.class);
    target.viewedView = Utils.findRequiredViewAsType(source, R.id.viewed_view, "field 'viewedView'", TextView.class);

    // The strings come from the root view's context resources, so they follow that context's
    // configuration; they are read once here, and unbind does not clear them.
    Resources res = source.getContext().getResources();
    target.category_technology = res.getString(R.string.category_technology);
    target.category_food_drinks = res.getString(R.string.category_food_drinks);
    target.category_health_fitness = res.getString(R.string.category_health_fitness);
    target.category_solutions = res.getString(R.string.category_solutions);
    target.category_brainy = res.getString(R.string.category_brainy);
    target.category_money_saver = res.getString(R.string.category_money_saver);
    target.category_life_tips = res.getString(R.string.category_life_tips);
    target.category_survival = res.getString(R.string.category_survival);
    target.category_party = res.getString(R.string.category_party);
  }

  @Override
  @CallSuper
  public void unbind() {
    HackActivity target = this.target;
    // A second unbind throws instead of passing silently; only the two views are nulled on the
    // target, and the strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeView = null;
    target.viewedView = null;
  }
}

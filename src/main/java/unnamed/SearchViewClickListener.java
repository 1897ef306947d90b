/*
 * Routes a click to one SearchView action method by comparing the clicked view, by identity, with
 * five of the SearchView's child view fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * {@link androidx.appcompat.widget.SearchView}的{@link View.OnClickListener}接口实现类。
 */
public class SearchViewClickListener implements View.OnClickListener {
    public SearchViewClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View view) {
        // The checks run in order and the first match wins; a view matching none of the five is
        // ignored.
        if (view == this.searchView.u) {
            this.searchView.g();
        } else if (view == this.searchView.w) {
            this.searchView.f();
        } else if (view == this.searchView.v) {
            this.searchView.h();
        } else if (view == this.searchView.x) {
            this.searchView.j();
        } else if (view == this.searchView.q) {
            this.searchView.c();
        }
    }

    public final SearchView searchView;
}

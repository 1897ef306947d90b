/*
 * Runs the search screen: an input field, a list of search history and a ViewPager with two tabs,
 * news at position 0 and web at position 1. onCreate finds the views, attaches the listeners and
 * the pager adapter, and loads the history words from a JSON string in SharedPreferences. When the
 * search action is pressed, the trimmed word goes to the fragment of the current tab, is added to
 * the history with duplicates dropped, and the history is saved. While the input has focus the
 * keyboard and the history are shown, and the static accessors give the nested watcher and adapter
 * access to the activity's views.
 */
package com.huawei.discover.me.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.library.base.widget.DiscoverTextView;
import com.huawei.discover.me.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ClearSearchClickListener;
import unnamed.StringUtils2;
import unnamed.GsonHolder;
import unnamed.Logger2;
import unnamed.ToastUtils;
import unnamed.WebSearchPagerAdapter;
import unnamed.SearchPageListener;
import unnamed.Reflection;
import unnamed.HistoryTypeToken;

@Route(path = "/me/act_search")
public class WebSearchActivity extends BaseActivity {
    private static final String TAG = "WebSearchActivity";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public EditText searchInput;
    public TextWatcher textWatcher;
    public TextView clearHistoryButton;
    public ImageView clearInputButton;
    public RecyclerView historyRecyclerView;
    public View historyView;
    /**
     * The adapter holds this same list object, so a change made by the activity or by the
     * adapter's close buttons is seen by both.
     */
    public SearchHistoryAdapter historyAdapter;
    public List<String> historyWords;
    public SearchNewsFragment newsFragment;
    public SearchWebFragment webFragment;
    public String[] searchTabNames;
    /**
     * Holds the support FragmentManager; it is handed to the pager adapter and read again on
     * restore to recover the fragments.
     */
    public FragmentManager pagerAdapter;

    /**
     * Creates the web fragment on the first call and caches it, so later calls return the same
     * instance until onRestoreInstanceState replaces the field.
     */
    public static SearchWebFragment obtainWebFragment(WebSearchActivity webSearchActivity) {
        if (webSearchActivity.webFragment == null) {
            SearchWebFragment searchWebFragment = new SearchWebFragment();
            searchWebFragment.setArguments(new Bundle());
            webSearchActivity.webFragment = searchWebFragment;
        }
        return webSearchActivity.webFragment;
    }

    /**
     * Same lazy caching as obtainWebFragment, for the news tab.
     */
    public static SearchNewsFragment obtainNewsFragment(WebSearchActivity webSearchActivity) {
        if (webSearchActivity.newsFragment == null) {
            SearchNewsFragment searchNewsFragment = new SearchNewsFragment();
            searchNewsFragment.setArguments(new Bundle());
            webSearchActivity.newsFragment = searchNewsFragment;
        }
        return webSearchActivity.newsFragment;
    }

    public static String[] getSearchTabNames(WebSearchActivity webSearchActivity) {
        return webSearchActivity.searchTabNames;
    }

    public static ViewPager getViewPager(WebSearchActivity webSearchActivity) {
        return webSearchActivity.viewPager;
    }

    public static EditText getSearchInput(WebSearchActivity webSearchActivity) {
        return webSearchActivity.searchInput;
    }

    public static ImageView getClearInputButton(WebSearchActivity webSearchActivity) {
        return webSearchActivity.clearInputButton;
    }

    public static void adjustTabsOnEntry(WebSearchActivity webSearchActivity) {
        webSearchActivity.adjustTabFont();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search);
        searchTabNames = getResources().getStringArray(R.array.me_name_list_search_fragment);
        historyView = findViewById(R.id.include_search_history);
        searchInput = findViewById(R.id.et_activity_web_search_input);
        clearHistoryButton = findViewById(R.id.tv_layout_search_history_clear);
        clearInputButton = findViewById(R.id.iv_activity_web_search_clear_input);
        tabLayout = findViewById(R.id.tl_activity_web_search);
        viewPager = findViewById(R.id.vp_activity_web_search);
        historyRecyclerView = findViewById(R.id.rv_layout_search_history_word_list1);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new SearchHistoryAdapter(this);
        historyRecyclerView.setAdapter(historyAdapter);
        textWatcher = new SearchTextWatcher(this);
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnEditorActionListener(this::onEditorAction);
        clearInputButton.setOnClickListener(new ClearSearchClickListener(this));
        clearHistoryButton.setOnClickListener(this::clearHistory);
        pagerAdapter = getSupportFragmentManager();
        viewPager.setAdapter(new WebSearchPagerAdapter(this, pagerAdapter, 0));
        tabLayout.setupWithViewPager(viewPager);
        // Tab views exist only after setupWithViewPager, so the font pass has to follow it.
        adjustTabFont();
        // The boolean is the new focus state: gaining focus shows the keyboard and the history
        // list, and losing it hides both.
        searchInput.setOnFocusChangeListener((view, save) -> {
            if (save) {
                toggleInputMethod(true);
                historyView.setVisibility(View.VISIBLE);
            } else {
                toggleInputMethod(false);
                historyView.setVisibility(View.GONE);
            }
        });
        viewPager.addOnPageChangeListener(new SearchPageListener(this));
        setActionBarTitleRes(R.string.me_txt_search);
        SharedPreferences preferences = getSharedPreferences(
            "SEARCH_HISTORY_WORD_FILE", Context.MODE_PRIVATE);
        String jsonList = preferences.getString("SEARCH_HISTORY_WORD", null);
        Logger2.info("SearchHistoryUtil", "Read history world from sp: " + jsonList);
        // A missing or empty stored value starts an empty ArrayList; otherwise the JSON is parsed
        // as a list of strings through the Gson type token.
        if (TextUtils.isEmpty(jsonList)) {
            Logger2.error("SearchHistoryUtil", "Search history world is null");
            historyWords = new ArrayList<>();
        } else {
            historyWords = (List<String>) GsonHolder.fromJson(jsonList, new HistoryTypeToken().type);
        }
        Logger2.info(TAG, StringUtils2.newBuilder("history words list: ")
            .append(Arrays.toString(historyWords.toArray())).toString());
        // The adapter takes this list by reference and does not copy it.
        historyAdapter.setHistoryWords(historyWords);
        // Bind the click event for returning to the previous page
        findViewById(R.id.back_up).setOnClickListener(v -> finish());
        setupWindow();
        // Focus is requested after layout through post; the focus listener then opens the keyboard
        // and shows the history.
        searchInput.post(() -> searchInput.requestFocus());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger2.debug(TAG, "onRestoreInstanceState");
        // After recreation the fragment manager restores the pager's fragments, so the cached
        // fields are pointed at them, with index 0 cast as the news fragment and index 1 as the
        // web fragment. With fewer than two fragments the fields are left unchanged.
        if (pagerAdapter != null) {
            List<Fragment> fragments = pagerAdapter.getFragments();
            Logger2.debug(TAG, StringUtils2.newBuilder("fragments size ")
                .append(fragments.size()).append(fragments.toString()).toString());
            if (fragments.size() >= 2) {
                newsFragment = (SearchNewsFragment) fragments.get(0);
                webFragment = (SearchWebFragment) fragments.get(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads each tab's private textView field by reflection and gives the selected tab a medium
     * stroke and the other tabs a regular one. A missing field, a null tab or another listed error
     * is logged and ends the pass for the remaining tabs.
     */
    public final void adjustTabFont() {
        try {
            int tabCount = tabLayout.getTabCount();
            int currentItem = tabLayout.getSelectedTabPosition();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.TabView tabView = tabLayout.getTabAt(i).view;
                // the tab's text view is read through its field "textView"
                Field mTextViewField =
                    TabLayout.TabView.class.getDeclaredField("textView");
                mTextViewField.setAccessible(true);
                TextView mTab = (TextView) Reflection.getFieldValue(mTextViewField, tabView);
                if (i == currentItem) {
                    NetworkUtils.applyPaintStroke(DiscoverTextView.FakeFont.MEDIUM, mTab.getPaint());
                } else {
                    NetworkUtils.applyPaintStroke(DiscoverTextView.FakeFont.REGULAR, mTab.getPaint());
                }
                mTab.postInvalidate();
            }
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException | NullPointerException e) {
            Logger2.error(TAG, StringUtils2.newBuilder("fit tile failed : ").append(e.getCause()).toString());
        }
    }

    public final void toggleInputMethod(boolean show) {
        Object service = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (service instanceof InputMethodManager) {
            InputMethodManager inputManager = (InputMethodManager) service;
            // Showing toggles the soft input with an implicit show, while hiding uses
            // hideSoftInputFromWindow, which only hides.
            if (show) {
                inputManager.toggleSoftInputFromWindow(searchInput.getWindowToken(),
                    InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The shared list is cleared in place, so the adapter shows an empty history. The stored key
     * is removed with commit, which writes synchronously.
     */
    public final void clearHistory(View view) {
        historyWords.clear();
        historyAdapter.notifyDataSetChanged();
        SharedPreferences preferences = getSharedPreferences(
            "SEARCH_HISTORY_WORD_FILE", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("SEARCH_HISTORY_WORD");
        editor.commit();
    }

    /**
     * Only the search action from searchInput is handled; any other action returns false, so
     * default handling continues.
     */
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (textView == searchInput && actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Blank input, such as only spaces, shows a toast and consumes the event without
            // searching.
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                int messageId = R.string.me_txt_pls_input_available_content;
                ToastUtils.mainHandler.post(() -> ToastUtils.showToast(messageId, 1));
                return true;
            }
            // Tab 0 sends the word to the news fragment and tab 1 to the web fragment; the
            // matching field must already be set at this point.
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == 0) {
                newsFragment.searchKeyword(textView.getEditableText().toString().trim());
            } else if (currentItem == 1) {
                webFragment.searchKeyword(textView.getEditableText().toString().trim());
            } else {
                Logger2.error(TAG, "It seems vp has not init yet!");
            }
            // Moving focus off the input fires its focus listener with false, which hides the
            // keyboard and the history.
            viewPager.requestFocus();
            String word = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(word)) {
                Logger2.error(TAG, "The word is empty, return");
            } else {
                // The new word is appended, then later duplicates are removed and the first
                // occurrence kept: [a, b] plus a gives [a, b, a], which becomes [a, b], so a
                // repeated word stays where it was.
                historyWords.add(word);
                Iterator<String> historyIt = historyWords.iterator();
                Set<String> uniqueWordSet = new HashSet<>();
                while (historyIt.hasNext()) {
                    String nextWord = historyIt.next();
                    if (uniqueWordSet.contains(nextWord)) {
                        historyIt.remove();
                        continue;
                    }
                    uniqueWordSet.add(nextWord);
                }
                historyAdapter.notifyDataSetChanged();
                NetworkUtils.saveSearchHistory(this, historyWords);
            }
            // The history is hidden even when no word was saved.
            historyView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Holds the activity through a weak reference, so the watcher does not keep it alive. The
     * clear button becomes INVISIBLE, keeping its space, when the text is empty, and VISIBLE
     * otherwise.
     */
    private static class SearchTextWatcher implements TextWatcher {
        public WeakReference<WebSearchActivity> activityRef;

        public SearchTextWatcher(WebSearchActivity webSearchActivity) {
            activityRef = new WeakReference<>(webSearchActivity);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            final WebSearchActivity webSearchActivity = activityRef.get();
            if (webSearchActivity != null) {
                boolean isSearchInputEmpty = TextUtils.isEmpty(editable.toString());
                getClearInputButton(webSearchActivity).setVisibility(
                    isSearchInputEmpty ? View.INVISIBLE: View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence input, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence intput, int start, int before, int count) {
        }
    }

    /**
     * Lists the shared history words. A row's close button removes that word and saves the list,
     * and tapping the text copies it into the search input.
     */
    private static class SearchHistoryAdapter extends RecyclerView.Adapter {
        public WebSearchActivity activity;
        public List<String> historyWords;

        public SearchHistoryAdapter(WebSearchActivity webSearchActivity) {
            this.activity = webSearchActivity;
        }

        /**
         * A null list is ignored, so the current list stays in place.
         */
        public void setHistoryWords(List<String> words) {
            if (words != null) {
                historyWords = words;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return historyWords != null ? historyWords.size(): 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // Inflated with no parent, so the row's root layout parameters from the XML are not
            // applied against the list.
            View view = activity.getLayoutInflater().inflate(R.layout.item_search_history_word, null);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            if (historyWords != null) {
                String word = historyWords.get(position);
                historyViewHolder.historyText.setText(word);
                historyViewHolder.closeButton.setOnClickListener(v -> {
                    // The word at the bound position is removed, then notifyDataSetChanged rebinds
                    // every row so later positions move up; the shortened list is saved at once.
                    historyWords.remove(position);
                    //update the view
                    notifyDataSetChanged();
                    NetworkUtils.saveSearchHistory(activity, historyWords);
                });
                historyViewHolder.historyText.setOnClickListener(v -> {
                    String word1 = historyWords.get(position);
                    // setting the text triggers the text change listener
                    getSearchInput(activity).setText(word1);
                    if (!TextUtils.isEmpty(word1)) {
                        // The cursor is put after the last character of the copied word.
                        getSearchInput(activity).setSelection(word1.length());
                    }
                });
            }
        }

        private static class HistoryViewHolder extends RecyclerView.ViewHolder {
            public TextView historyText;
            public ImageView closeButton;

            public HistoryViewHolder(View view) {
                super(view);
                historyText = view.findViewById(R.id.tv_item_search_history_word);
                closeButton = view.findViewById(R.id.iv_item_search_history_close);
            }
        }
    }
}

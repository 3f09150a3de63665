// Stand-in for com.hardlove.common.base.MGroupActivity (the developer's private base library): an
// activity that hosts one fragment, named by class in the Intent with its arguments; that fragment is
// the primary fragment.
package com.hardlove.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class MGroupActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "fragment_class";
    public static final String EXTRA_ARGS = "fragment_args";
    private Fragment primaryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            if (name == null) {
                finish();
                return;
            }
            primaryFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            primaryFragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().replace(container.getId(), primaryFragment).commitNow();
        } else {
            primaryFragment = getSupportFragmentManager().findFragmentById(container.getId());
        }
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }
}

// Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer: changes an item by its distance from
// the centre (position 0 is the centred item, -1 and 1 its neighbours).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}

// Stand-in for the JsonViewer library (not served): a RecyclerView that shows a JSON text as indented lines, with a settable text size and pinch-to-scale.
package com.yuyh.jsonviewer.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

public class JsonRecyclerView extends RecyclerView {
    private static final float MIN_TEXT_SP = 8f;
    private static final float MAX_TEXT_SP = 40f;

    private final List<String> lines = new ArrayList<>();
    private final LineAdapter adapter = new LineAdapter();
    private float textSizeSp = 14f;
    private boolean scaleEnable = false;
    private final ScaleGestureDetector scaleDetector;

    public JsonRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public JsonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                setTextSize(textSizeSp * detector.getScaleFactor());
                return true;
            }
        });
    }

    /** Shows json (an object or array) one member per line, indented by depth; other text is shown as it is. */
    public void bindJson(String json) {
        lines.clear();
        if (json != null) {
            try {
                Object value = new JSONTokener(json.trim()).nextValue();
                if (value instanceof JSONObject || value instanceof JSONArray) {
                    addValue(null, value, 0, false);
                } else {
                    addPlain(json);
                }
            } catch (JSONException e) {
                addPlain(json);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(float sizeSp) {
        textSizeSp = Math.max(MIN_TEXT_SP, Math.min(MAX_TEXT_SP, sizeSp));
        adapter.notifyDataSetChanged();
    }

    public void setScaleEnable(boolean enable) {
        scaleEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scaleEnable && ev.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void addPlain(String text) {
        for (String line : text.split("\n")) {
            lines.add(line);
        }
    }

    private void addValue(String key, Object value, int depth, boolean comma) {
        String indent = indent(depth);
        String prefix = indent + (key == null ? "" : JSONObject.quote(key) + ": ");
        String end = comma ? "," : "";
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            lines.add(prefix + "{");
            List<String> keys = new ArrayList<>();
            for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (int i = 0; i < keys.size(); i++) {
                addValue(keys.get(i), object.opt(keys.get(i)), depth + 1, i < keys.size() - 1);
            }
            lines.add(indent + "}" + end);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            lines.add(prefix + "[");
            for (int i = 0; i < array.length(); i++) {
                addValue(null, array.opt(i), depth + 1, i < array.length() - 1);
            }
            lines.add(indent + "]" + end);
        } else if (value instanceof String) {
            lines.add(prefix + JSONObject.quote((String) value) + end);
        } else {
            lines.add(prefix + value + end);
        }
    }

    private static String indent(int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("    ");
        }
        return sb.toString();
    }

    private final class LineAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Every line is one plain black text view, whereas the library's viewer colours keys
            // and values by type and lets objects and arrays be folded and unfolded by tapping.
            textView.setTextColor(Color.BLACK);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            textView.setText(lines.get(position));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    }
}

/*
 * Looks up the history screen's views once through mapBindings and passes them to the parent
 * constructor. It then pushes the shared click listener onto the back and clear buttons whenever a
 * dirty bit calls for it. setOnClickListener sets bit 0x1 and requests a rebind, invalidateAll
 * sets the word to 2, and executeBindings swaps the flags out under the lock before touching any
 * view.
 */
package com.norletor.video.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norletor.video.shorts.R;

public class ActivityPlayHistoryBindingImpl extends ActivityPlayHistoryBinding {

  // 1. ID 映射表 (插槽)
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // 2. 对应 XML 中的 id
    sViewsWithIds.put(R.id.rootLayout, 3);
    sViewsWithIds.put(R.id.tb, 4);                          // Toolbar
    sViewsWithIds.put(R.id.pageRefresh, 5);                 // 刷新容器
    sViewsWithIds.put(R.id.rvHistory, 6);                   // 列表
  }

  // 3. 脏标记
    // 作用：值的改变意味着"有数据需要刷新了"。
  public long dirtyFlags = -1L;

  // 4. 构造函数 (The Constructor)
  // 先生成绑定数组，再交给私有构造函数
  public ActivityPlayHistoryBindingImpl(@NonNull View root,
                                        @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // 7 slots cover indices 0 to 6, and slot 6 (rvHistory) is the highest one used.
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // 私有构造函数 (接收整个数组)
  private ActivityPlayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root,
                                         @NonNull Object[] bindings) {
    // The buttons come from slots 1 and 2, which are not in sViewsWithIds, so mapBindings finds
    // them through their layout tags.
    super(root,
            (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[2],
            (android.widget.LinearLayout) bindings[3],
            bindingComponent,
            (androidx.recyclerview.widget.RecyclerView) bindings[6],
            (com.drake.brv.PageRefreshLayout) bindings[5]

    );
    // Clears the tags on the views found by tag: the buttons and the slot-0 root.
    backButton.setTag(null);
    clearButton.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // 绑定根节点
    setRootTag(root);
    // Sets the word to 2 and requests a rebind, so the first pass applies the still-null listener
    // to both buttons.
    invalidateAll();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) { // 检查脏标记
        return true;
      }
    }
    return false;
  }

  // 6. 核心执行方法 (The Executor)
  // 当收到系统通知 (requestRebind) 后，这个方法会被调用
  @Override
  public final void executeBindings() {
    // Worked case: setOnClickListener after construction makes 2 | 1 = 3. This pass reads 3 and
    // resets the word to 0; since 3 & 3 is non-zero, both buttons are updated.
    long dirtyFlagsLocal = 0;
    // 1. 取出脏标记，并立即重置
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }

    // 2. 获取变量数据
    android.view.View.OnClickListener getOnclickListener = clickListener;
    // 3. 真正执行更新
    if ((dirtyFlagsLocal & 3) != 0) {
      // 直接赋值
      backButton.setOnClickListener(getOnclickListener);
      // Both buttons share one listener, so the callback must tell them apart by the clicked view.
      clearButton.setOnClickListener(getOnclickListener);
    }

  }

  // 7. 外部调用入口
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    // 1. 赋值参数
    this.clickListener = onClickListener;
    // 2. 标记变更
    synchronized (this) {
      // Set under the same lock that executeBindings holds for its read-and-reset, so this bit is
      // not lost between those two steps.
      dirtyFlags |= 0x1L;
    }
    // 3. 呼叫系统通知观察者
    notifyPropertyChanged(9);
    // 4. 发起重绘请求 (系统可能会延迟执行，也可能立即执行)
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Overwrites the word with 2, which the mask of 3 treats like any other pending change.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Matches the id 9 sent through notifyPropertyChanged; any other id returns false.
    if (9 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }
}

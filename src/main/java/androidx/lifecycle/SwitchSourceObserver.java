/*
 * Observer that switches a MediatorLiveData between sources: each incoming value is mapped by the
 * selector to a LiveData, and the mediator is moved from the previous source to that one.
 * currentSource remembers which source is attached, so repeated selections are cheap.
 */
package androidx.lifecycle;

import androidx.fragment.app.MediatorAdapter;

import app.functional.Function1;

public final class SwitchSourceObserver implements Observer {
   public LiveData currentSource;
   public final Function1 $sourceSelector;
   public final MediatorLiveData $mediator;

   public SwitchSourceObserver(MediatorAdapter sourceSelector, MediatorLiveData mediator) {
      this.$sourceSelector = sourceSelector;
      this.$mediator = mediator;
   }

   @Override
   public final void onChanged(Object value) {
      LiveData newSource = (LiveData) this.$sourceSelector.invoke(value);
      LiveData current = this.currentSource;
      // Picking the same source again, including null twice in a row, leaves the subscription
      // untouched.
      if (current == newSource) {
         return;
      }
      MediatorLiveData mediator = this.$mediator;
      if (current != null) {
         // Taking the entry out of mSources and then unregistering that Source's own observer
         // fully detaches the old source.
         Source existing = (Source) mediator.mSources.remove(current);
         if (existing != null) {
            existing.mLiveData.removeObserver(existing);
         }
      }

      this.currentSource = newSource;
      // A null selection leaves the mediator with no source until a later value picks one.
      if (newSource != null) {
         // forwards every value of the new source to the mediator
         MediatorAdapter setValueFunction = new MediatorAdapter(1, mediator);
         mediator.addSource(newSource, new FunctionObserver(setValueFunction));
      }
   }
}

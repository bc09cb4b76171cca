/*
 * Carries the suspended state of GroupStateCollector.updateGroup. On resumption it records the
 * result, sets the top bit of label and re-enters updateGroup with itself and a null group.
 * Nothing in this class writes the receiver or page fields.
 */
package app.group3;

import app.model.Group;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
        public GroupStateCollector receiver;
        public final GroupStateCollector owner;
        public Group page;
        public Object result;
        public int label;

        public SaveContinuation(GroupStateCollector owner,
                         Continuation continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(final Object result) {
            this.result = result;
            // flag the call as a resumption
            this.label |= 0x80000000;
            return this.owner.updateGroup(null, this);
        }

    }

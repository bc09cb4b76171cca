package app.group3;

import model.GroupItem;

/**
 * Holds updateGroup's progress between suspensions, including the page being saved.
 */
public final class SaveContinuation extends Q5.c_2 {
        public GroupStateCollector receiver;
        public final GroupStateCollector owner;
        public GroupItem page;
        public Object result;
        public int label;

        public SaveContinuation(GroupStateCollector owner,
                         O5.c_2 continuation) {
            super(continuation);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(final Object $result) {
            this.result = $result;
            // flag the call as a resumption
            this.label |= 0x80000000;
            // updateGroup always gets null as its first argument here. The resumed value stays in
            // result on this object.
            return this.owner.updateGroup(null, this);
        }

    }
